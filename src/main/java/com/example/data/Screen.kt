package com.example.data

sealed class Screen {
    object Splash : Screen()
    object Activation : Screen()
    object Dashboard : Screen()
    object Clients : Screen()
    object Cases : Screen()
    object Sessions : Screen()
    object Tasks : Screen()
    object FilesLibrary : Screen()
    object Search : Screen()
    object Templates : Screen()
    object SmartAssistant : Screen()
    object Settings : Screen()
    data class ClientDetails(val id: Int) : Screen()
    data class ClientAddEdit(val id: Int = 0) : Screen()
    data class CaseDetails(val id: Int) : Screen()
    data class CaseAddEdit(val id: Int = 0, val clientId: Int = 0) : Screen()
    data class SessionAddEdit(val id: Int = 0, val caseId: Int = 0) : Screen()
    data class TaskAddEdit(val id: Int = 0, val caseId: Int = 0) : Screen()
}
