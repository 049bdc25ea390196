/*
 * Three roles a chat message's speaker can take: user, assistant, system.
 */
package com.example.ui.screens

enum class AssistantRole {
    USER,
    ASSISTANT,
    SYSTEM
}
