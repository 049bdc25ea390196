/*
 * Orders sessions by their parsed date-time, earliest first, and treats unparsable dates as
 * Long.MAX_VALUE so they sort last.
 */
package com.example.data

class AppViewModelGetSmartAssistantSummarySortedBy(private val appViewModel: AppViewModel) : Comparator<CaseSession> {
    override fun compare(a: CaseSession, b: CaseSession): Int = compareValues(appViewModel.parseSessionDateTime(a) ?: Long.MAX_VALUE, appViewModel.parseSessionDateTime(b) ?: Long.MAX_VALUE)
}
