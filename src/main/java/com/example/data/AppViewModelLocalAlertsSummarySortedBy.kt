package com.example.data

class AppViewModelLocalAlertsSummarySortedBy : Comparator<Pair<*, Long>> {
    /**
     * Sorts ascending by second. Parameter b is the left operand despite its name.
     */
    override fun compare(b: Pair<*, Long>, a: Pair<*, Long>): Int = compareValues(b.second, a.second)
}
