package com.example.data

/**
 * Wraps repository.normalizeArabic as a plain String-to-String function value.
 */
class AppViewModelGetCaseActionPlanRules(private val repository: Repository) : kotlin.jvm.functions.Function1<kotlin.String, kotlin.String> {
    override fun invoke(p1: String): String = repository.normalizeArabic(p1)
}
