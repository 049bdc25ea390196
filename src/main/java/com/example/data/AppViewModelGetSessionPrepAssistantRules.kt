/*
 * Adapts Repository.normalizeArabic into a (String) -> String value with unchanged results.
 */
package com.example.data

class AppViewModelGetSessionPrepAssistantRules(private val repository: Repository) : (String) -> String {
    override fun invoke(text: String): String = repository.normalizeArabic(text)
}
