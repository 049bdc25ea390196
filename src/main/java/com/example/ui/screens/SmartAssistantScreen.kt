/*
 * Implements a chat assistant for a chosen case, answered by keyword rules over the view-model's
 * case helpers. answerAssistantQuestion picks one helper from keywords in the normalized question.
 * SmartAssistantScreen keeps the chat history, the selected case and a thinking flag. Its ask()
 * posts the user's message, computes the answer on a background dispatcher and appends it, while
 * voice input only fills the text field. ChatBubble draws each message and offers copy and
 * save-to-notes on assistant replies.
 */
package com.example.ui.screens

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.LegalCase
import com.example.data.Screen
import com.example.ui.theme.MohamyDimens
import com.example.ui.theme.MohamyGold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.ui.screens.ComposableSingletonsSmartAssistantScreenKt as A

/** Answers from the view-model's local rules, chosen by keywords of the normalized question. */
internal fun AppViewModel.answerAssistantQuestion(question: String, legalCase: LegalCase?): String {
    // Without a case no rule runs, so the user is told to pick one first.
    if (legalCase == null) return "اختر قضية أولاً ليجيب المساعد من بياناتها."
    // Keywords are matched as substrings of the normalized question, not of the raw text.
    val q = repository.normalizeArabic(question)
    // Branches are tried in order and the first match wins, so a question with both a document
    // keyword and a session keyword gets the missing-documents answer; anything unmatched gets the
    // case summary. An empty template list joins to an empty string, which ifBlank turns into a
    // no-templates message.
    return when {
        "مستند" in q || "ناقص" in q -> getMissingDocumentsSuggestion(legalCase)
        "جلسه" in q -> getSessionPrepAssistant(legalCase)
        "خطه" in q || "خطوات" in q -> getCaseActionPlan(legalCase)
        "نموذج" in q -> getSuggestedTemplatesForCase(legalCase).joinToString("\n") { "- ${it.title}" }
            .ifBlank { "لا توجد نماذج مقترحة لهذه القضية." }
        else -> getSmartAssistantSummary(legalCase)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun SmartAssistantScreen(viewModel: AppViewModel) {
    val cases by viewModel.cases.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Chat history lives only in this composition's remember, so it is lost when the screen leaves
    // composition.
    val messages = remember { mutableStateListOf<AssistantChatMessage>() }
    // Starts from the view-model's active case but is then local; picking a case here does not
    // write back to activeCaseId.
    var caseId by remember { mutableStateOf(viewModel.activeCaseId) }
    // Null when caseId is null or no longer matches any case in the collected list.
    val selectedCase = cases.find { it.id == caseId }
    var question by remember { mutableStateOf("") }
    var thinking by remember { mutableStateOf(false) }
    // Only the first recognition result is taken, and it replaces the field's text without sending
    // it.
    val voice = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
        r.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { question = it }
    }
    fun ask() {
        val q = question.trim()
        // Blank input is ignored, and while an answer is pending a second question is dropped
        // rather than queued.
        if (q.isEmpty() || thinking) return
        messages += AssistantChatMessage(AssistantRole.USER, q)
        // The field is cleared as soon as the question is posted, before the answer is ready.
        question = ""
        thinking = true
        scope.launch {
            // Uses the case selected when the question was asked; the answer is built on
            // Dispatchers.Default, off the main thread.
            val answer = withContext(Dispatchers.Default) { viewModel.answerAssistantQuestion(q, selectedCase) }
            messages += AssistantChatMessage(AssistantRole.ASSISTANT, answer)
            // Clearing the flag hides the thinking row and lets ask() accept the next question.
            thinking = false
        }
    }
    // A plain copy shared by the item count, the key lookup and the row renderer, so all three
    // index the same messages.
    val chat = messages.toList()
    val row = SmartAssistantChatItemContent(chat, viewModel, selectedCase, context)
    Column(Modifier.fillMaxSize().padding(horizontal = MohamyDimens.screenHorizontal), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ScreenTitle("المساعد الذكي")
        // With no cases the picker is replaced by a button that opens the add-case screen.
        if (cases.isEmpty()) {
            Button(onClick = { viewModel.navigateTo(Screen.CaseAddEdit()) }, content = A.addCaseButtonContent)
        } else Row(verticalAlignment = Alignment.CenterVertically) {
            A.folderIcon()
            WorkPicker({ Text("القضية") }, selectedCase?.title ?: "اختر القضية", cases, { it.title }, Modifier.weight(1f).padding(start = 8.dp)) {
                caseId = it?.id
            }
            // Clears the selection, after which the assistant asks for a case again.
            if (selectedCase != null) IconButton(onClick = { caseId = null }, content = A.closeIcon)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each key is built from the message's role and timestamp; the cast adapts the lookup
            // object to the key parameter's function type.
            items(
                chat.size,
                key = SmartAssistantKeyLookup({ (it as AssistantChatMessage).let { m -> "${m.role}-${m.timestamp}" } }, chat) as (Int) -> Any,
                contentType = SmartAssistantContentTypeLookup(SmartAssistantDefaultContentType, chat),
            ) { row.invoke(this, it) }
            // Extra row after the messages, shown only while an answer is being computed.
            if (thinking) item(content = A.thinkingItem)
        }
        // The mic button starts the speech recognizer for Egyptian Arabic; if launching throws,
        // for example ActivityNotFoundException when no recognizer is installed, an error message
        // is shown instead. The send button calls ask().
        OutlinedTextField(
            value = question, onValueChange = { question = it }, modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            placeholder = A.questionPlaceholder,
            leadingIcon = {
                IconButton(onClick = {
                    val listen = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-EG")
                    runCatching { voice.launch(listen) }.onFailure { viewModel.globalErrorMsg = "الإدخال الصوتي غير متاح على هذا الجهاز." }
                }, content = A.micIcon)
            },
            trailingIcon = { IconButton(onClick = { ask() }) { Icon(Icons.AutoMirrored.Filled.Send, "إرسال") } },
        )
    }
}

@Composable
fun ChatBubble(msg: AssistantChatMessage, viewModel: AppViewModel, selectedCase: LegalCase?, context: Context) {
    // User messages sit at the end side on a gold-tinted card; assistant messages sit at the start
    // on the surface color.
    val mine = msg.role == AssistantRole.USER
    Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = if (mine) MohamyGold.copy(alpha = 0.25f) else MaterialTheme.colorScheme.surface),
        ) {
            Column(Modifier.padding(12.dp)) {
                Text(msg.text)
                // Only assistant replies get actions: copy to the clipboard, and, when a case is
                // selected, appending the reply to that case's notes.
                if (!mine) Row {
                    IconButton(onClick = { copyPlainText(context, msg.text) }, content = A.copyIcon)
                    if (selectedCase != null) IconButton(onClick = { viewModel.appendToCaseNotes(selectedCase.id, msg.text) }, content = A.bookmarkIcon)
                }
            }
        }
    }
}
