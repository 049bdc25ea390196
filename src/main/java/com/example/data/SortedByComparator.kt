package com.example.data

// Orders pairs by their second (Long) value.
class SortedByComparator<T> : Comparator<Pair<T, Long>> {
  /**
   * Ascending by second; the first values never affect the order.
   */
  override fun compare(a: Pair<T, Long>, b: Pair<T, Long>): Int = compareValues(a.second, b.second)
}
