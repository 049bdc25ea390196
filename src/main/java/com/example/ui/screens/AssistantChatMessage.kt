package com.example.ui.screens

/** رسالة واحدة في المحادثة. */
data class AssistantChatMessage(
    val role: AssistantRole,
    val text: String,
    val timestamp: Long = System.currentTimeMillis()
)
