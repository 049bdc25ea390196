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

private fun LegalTemplate.fields(): List<String> = JSONArray(requiredFieldsJson).let { a -> List(a.length()) { a.getString(it) } }

@Composable
fun TemplatesScreen(viewModel: AppViewModel) {
    val templates by viewModel.templates.collectAsState()
    val cases by viewModel.cases.collectAsState()
    var search by remember { mutableStateOf("") }
    var picked by remember { mutableStateOf<LegalTemplate?>(null) }
    val needle = viewModel.repository.normalizeArabic(search)
    val shown = templates.filter { viewModel.repository.normalizeArabic("${it.title} ${it.category} ${it.caseType} ${it.description}").contains(needle) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = MohamyDimens.screenHorizontal), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Column { T.lambda_1(this) } }
        val template = picked
        if (template == null) {
            item {
                OutlinedTextField(search, { search = it }, Modifier.fillMaxWidth(), placeholder = T.lambda_2, leadingIcon = T.lambda_3, singleLine = true)
            }
            items(shown, key = { it.id }) { t ->
                Card(onClick = { picked = t }, modifier = Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        T.lambda_4()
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
        WorkPicker(T.lambda_5, legalCase?.title ?: "بدون ربط بقضية", cases, { it.title }, none = T.lambda_6) { c ->
            legalCase = c
            if (c != null) {
                fields.forEach { f -> caseFieldValues[f.replace('_', ' ')]?.let { values[f] = it(c) } }
                docName = "${template.title} - ${c.title}"
            }
        }
        fields.forEach { f ->
            OutlinedTextField(values[f].orEmpty(), { values[f] = it }, Modifier.fillMaxWidth(), label = { Text(f.replace('_', ' ')) })
        }
        Button(
            onClick = { finalText = fields.fold(template.templateBody) { body, f -> body.replace("{{$f}}", values[f].orEmpty().trim()) } },
            modifier = Modifier.fillMaxWidth(), content = T.lambda_7,
        )
        val text = finalText
        if (text != null) {
            OutlinedTextField(docName, { docName = it }, Modifier.fillMaxWidth(), label = T.lambda_8, singleLine = true)
            OutlinedTextField(text, { finalText = it }, Modifier.fillMaxWidth(), label = T.lambda_9, leadingIcon = T.lambda_10, minLines = 8)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { copyPlainText(context, text) }, content = T.lambda_11)
                Button(onClick = {
                    viewModel.saveGeneratedDocument(legalCase?.id ?: 0, template.id, docName.trim(), JSONObject(values.toMap()).toString(), text)
                }, content = T.lambda_12)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, docName).putExtra(Intent.EXTRA_TEXT, text)
                    context.startActivity(Intent.createChooser(send, docName))
                }, content = T.lambda_13)
                OutlinedButton(onClick = {
                    // The text as a .txt file in the cache, opened like any case file.
                    val file = File(context.cacheDir, "${docName.trim().replace('/', '-')}.txt").apply { writeText(text) }
                    openCaseFile(context, CaseFile(fileName = file.name, filePath = file.absolutePath, docType = "txt"))
                }, content = T.lambda_14)
            }
        }
    }
}
