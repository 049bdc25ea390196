/*
 * Wraps the repository's normalizeArabic as a reusable string-transforming function.
 */
package com.example.data

fun normalizeRule(repository: Repository): (String) -> String = { repository.normalizeArabic(it) }
