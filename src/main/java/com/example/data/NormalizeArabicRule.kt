/*
 * Wraps the repository's Arabic normalization as a plain string-to-string function.
 */
package com.example.data

private class NormalizeArabicRule(
    private val repository: Repository
) : (String) -> String {
    override fun invoke(input: String): String = repository.normalizeArabic(input)
}
