/*
 * Lets the user search legal templates, fill their placeholder fields, and turn them into a
 * document to copy, save, share or open as a file. TemplatesScreen filters templates by normalized
 * text and swaps the list for a TemplateEditor once one is picked; closing the editor clears the
 * pick and returns to the list. The editor reads the required field names from the template's JSON
 * and can prefill them from a chosen case through caseFieldValues. On generate it substitutes each
 * {{field}} in the body. The generated text stays editable, and every output action uses the
 * current edited version.
 */
package com.example.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.CaseFile
import com.example.data.LegalCase
import com.example.data.LegalTemplate
import com.example.ui.openCaseFile
import com.example.ui.theme.MohamyDimens
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import com.example.ui.screens.ComposableSingletonsTemplatesScreenKt as T

/**
 * Puts text on the system clipboard as plain text; the assistant's chat bubbles use it too.
 */
internal fun copyPlainText(context: Context, text: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("mohamy", text))
}

// Template fields (spaces for underscores) that the related case's own data fills.
private val caseFieldValues: Map<String, (LegalCase) -> String> = mapOf(
    "اسم الموكل" to { it.clientName }, "اسم العميل" to { it.clientName }, "العميل" to { it.clientName },
    "رقم القضية" to { it.caseNumber }, "رقم الدعوى" to { it.caseNumber }, "سنة الدعوى" to { it.caseYear },
    "المحكمة" to { it.courtName }, "الدائرة" to { it.courtCircle }, "القضية" to { it.title },
    "الخصم" to { it.opponentName }, "اسم الخصم" to { it.opponentName },
)

/**
 * Parses requiredFieldsJson as a JSON array of strings; with org.json, malformed JSON or a
 * non-string entry throws JSONException.
 */
private fun LegalTemplate.fields(): List<String> = JSONArray(requiredFieldsJson).let { a -> List(a.length()) { a.getString(it) } }

@Composable
fun TemplatesScreen(viewModel: AppViewModel) {
    val templates by viewModel.templates.collectAsState()
    val cases by viewModel.cases.collectAsState()
    var search by remember { mutableStateOf("") }
    var picked by remember { mutableStateOf<LegalTemplate?>(null) }
    // The search text and each template's title, category, case type and description go through
    // the same normalization before the substring check. An empty needle matches every template.
    val needle = viewModel.repository.normalizeArabic(search)
    val shown = templates.filter { viewModel.repository.normalizeArabic("${it.title} ${it.category} ${it.caseType} ${it.description}").contains(needle) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = MohamyDimens.screenHorizontal), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Column { T.header(this) } }
        // Local copy of picked so the smart cast to non-null holds inside the branch below.
        val template = picked
        // With no template picked, the list shows search and template cards; once one is picked,
        // they are replaced by a single editor item keyed by template id.
        if (template == null) {
            item {
                OutlinedTextField(search, { search = it }, Modifier.fillMaxWidth(), placeholder = T.searchPlaceholder, leadingIcon = T.searchIcon, singleLine = true)
            }
            items(shown, key = { it.id }) { t ->
                Card(onClick = { picked = t }, modifier = Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        T.templateIcon()
                        Column {
                            Text(t.title, fontWeight = FontWeight.Bold)
                            Text("${t.category} - ${t.description}")
                        }
                    }
                }
            }
        } else item(key = template.id) { TemplateEditor(viewModel, template, cases) { picked = null } }
    }
}

@Composable
private fun TemplateEditor(viewModel: AppViewModel, template: LegalTemplate, cases: List<LegalCase>, close: () -> Unit) {
    val context = LocalContext.current
    // All editor state is keyed on template.id, so picking another template starts from empty
    // values, no case, and the template title as the document name.
    val fields = remember(template.id) { template.fields() }
    val values = remember(template.id) { mutableStateMapOf<String, String>() }
    var legalCase by remember(template.id) { mutableStateOf<LegalCase?>(null) }
    var docName by remember(template.id) { mutableStateOf(template.title) }
    var finalText by remember(template.id) { mutableStateOf<String?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(template.title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = close) { Text("كل القوالب") }
        }
        // Choosing a case fills only the fields that caseFieldValues knows once underscores become
        // spaces, so a field written اسم_الموكل gets the case's client name. This overwrites any
        // typed value for those fields. Choosing none keeps the current values and document name.
        WorkPicker(T.relatedCaseLabel, legalCase?.title ?: "بدون ربط بقضية", cases, { it.title }, none = T.noRelatedCaseLabel) { c ->
            legalCase = c
            if (c != null) {
                fields.forEach { f -> caseFieldValues[f.replace('_', ' ')]?.let { values[f] = it(c) } }
                docName = "${template.title} - ${c.title}"
            }
        }
        // One text field per required field, labelled with its underscores shown as spaces.
        fields.forEach { f ->
            OutlinedTextField(values[f].orEmpty(), { values[f] = it }, Modifier.fillMaxWidth(), label = { Text(f.replace('_', ' ')) })
        }
        // Each {{field}} placeholder is replaced by its trimmed value and an unfilled field by
        // nothing, so with field f holding " 12 ", {{f}} becomes 12. Pressing again rebuilds the
        // text and discards manual edits to the final text.
        Button(
            onClick = { finalText = fields.fold(template.templateBody) { body, f -> body.replace("{{$f}}", values[f].orEmpty().trim()) } },
            modifier = Modifier.fillMaxWidth(), content = T.generateButton,
        )
        val text = finalText
        if (text != null) {
            OutlinedTextField(docName, { docName = it }, Modifier.fillMaxWidth(), label = T.documentNameLabel, singleLine = true)
            // Edits to the generated text go back into finalText, so copy, save, share and view
            // all use the edited text.
            OutlinedTextField(text, { finalText = it }, Modifier.fillMaxWidth(), label = T.finalTextLabel, leadingIcon = T.finalTextIcon, minLines = 8)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { copyPlainText(context, text) }, content = T.copyButton)
                // A document with no linked case is saved with case id 0; the field values are
                // stored as a JSON object alongside the final text.
                Button(onClick = {
                    viewModel.saveGeneratedDocument(legalCase?.id ?: 0, template.id, docName.trim(), JSONObject(values.toMap()).toString(), text)
                }, content = T.saveButton)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Shares plain text through the system chooser, with the document name as both
                // subject and chooser title.
                OutlinedButton(onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, docName).putExtra(Intent.EXTRA_TEXT, text)
                    context.startActivity(Intent.createChooser(send, docName))
                }, content = T.shareButton)
                // Slashes in the name become dashes so the file lands directly in the cache
                // directory; writeText overwrites any earlier file of the same name.
                OutlinedButton(onClick = {
                    // The text as a .txt file in the cache, opened like any case file.
                    val file = File(context.cacheDir, "${docName.trim().replace('/', '-')}.txt").apply { writeText(text) }
                    openCaseFile(context, CaseFile(fileName = file.name, filePath = file.absolutePath, docType = "txt"))
                }, content = T.viewFileButton)
            }
        }
    }
}
