/*
 * A content-type function that answers null for any item it receives.
 */
package com.example.ui.screens

object SmartAssistantDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
