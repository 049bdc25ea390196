/*
 * Renders the chat message at a given index as a ChatBubble. It passes the view model, the
 * selected case (which may be null) and the Android context through unchanged.
 */
package com.example.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.data.AppViewModel
import com.example.data.LegalCase

/** List-item renderer for the Smart Assistant `LazyColumn` — one `ChatBubble` per message. */
class SmartAssistantChatItemContent(
    private val items: List<AssistantChatMessage>,
    private val viewModel: AppViewModel,
    private val selectedCase: LegalCase?,
    private val context: Context,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items makes this read throw.
        val msg = items[index]
        ChatBubble(
            msg = msg,
            viewModel = viewModel,
            selectedCase = selectedCase,
            context = context,
        )
    }
}
