/*
 * Orders pairs using only their Long second value, so the first component never affects the order.
 */
package com.example.data

class AppViewModelLocalAlertsSummarySortedBy : Comparator<Pair<*, Long>> {
    /**
     * Sorts ascending by second.
     */
    override fun compare(a: Pair<*, Long>, b: Pair<*, Long>): Int = compareValues(a.second, b.second)
}
