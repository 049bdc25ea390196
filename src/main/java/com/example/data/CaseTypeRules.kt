package com.example.data

data class CaseTypeRules(
    val type: String,
    val requiredDocs: List<String>,
    val pathSteps: List<String>,
    val commonClauses: List<String>,
    val questionsToAsk: List<String>,
    // Automatic tasks of a new case: title to days from today.
    val deadline: List<Pair<String, Int>> = emptyList()
)
