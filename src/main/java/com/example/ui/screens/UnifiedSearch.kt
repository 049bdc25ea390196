/*
 * Shows a search screen over documents' extracted text and lets each hit be opened or copied into
 * its case's notes. The query is written to viewModel.fileSearchQuery and the hits are read back
 * from fileSearchResults. Four local pickers then narrow those hits on screen only. Each row
 * builds an excerpt with the same normalizeArabic call used for the query, and the save button
 * passes it to appendToCaseNotes.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.data.AppViewModel
import com.example.data.CaseFile
import com.example.data.Client
import com.example.data.LegalCase
import com.example.ui.openCaseFile
import com.example.ui.theme.MohamyDimens
import com.example.ui.screens.ComposableSingletonsSearchScreenKt as S

/** Appends text to the case's notes (as the case is now), says so and returns the new notes. */
internal fun AppViewModel.appendToCaseNotes(caseId: Int, text: String): String? {
    // The case is taken from the list already held in cases.value, so an id missing from that
    // snapshot returns null and writes nothing.
    val legalCase = cases.value.find { it.id == caseId } ?: return null
    // Blank parts are dropped before joining with a blank line: notes "A" and text "B" give
    // "A\n\nB", while blank notes and "B" give just "B".
    val notes = listOf(legalCase.notes, text).filter { it.isNotBlank() }.joinToString("\n\n")
    updateCaseNotes(legalCase, notes)
    globalSuccessMsg = "تم الحفظ في ملاحظات القضية: ${legalCase.title}"
    return notes
}

/**
 * The pickers are remembered local state, lost when the screen leaves composition, while the query
 * lives in the view model. Only caseFilter, clientFilter and doc narrow the list; docCase just
 * decides which documents the last picker offers.
 */
@Composable
fun UnifiedSearchScreen(viewModel: AppViewModel) {
    val query by viewModel.fileSearchQuery.collectAsState()
    val results by viewModel.fileSearchResults.collectAsState()
    val cases by viewModel.cases.collectAsState()
    val clients by viewModel.clients.collectAsState()
    val files by viewModel.files.collectAsState()
    var caseFilter by remember { mutableStateOf<LegalCase?>(null) }
    var clientFilter by remember { mutableStateOf<Client?>(null) }
    var docCase by remember { mutableStateOf<LegalCase?>(null) }
    var doc by remember { mutableStateOf<CaseFile?>(null) }
    val context = LocalContext.current
    val needle = viewModel.repository.normalizeArabic(query)
    // A null filter is skipped and set filters must all match, so a case and a client that no file
    // shares leave the list empty.
    val shown = results.filter {
        (caseFilter == null || it.caseId == caseFilter?.id) && (clientFilter == null || it.clientId == clientFilter?.id) &&
            (doc == null || it.id == doc?.id)
    }
    Column(Modifier.fillMaxSize().padding(horizontal = MohamyDimens.screenHorizontal), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        S.header(this)
        OutlinedTextField(
            value = query, onValueChange = { viewModel.fileSearchQuery.value = it }, modifier = Modifier.fillMaxWidth(),
            placeholder = S.queryPlaceholder, leadingIcon = S.searchIcon, singleLine = true,
            trailingIcon = if (query.isEmpty()) null else {
                { IconButton(onClick = { viewModel.fileSearchQuery.value = "" }, content = S.clearIcon) }
            },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            WorkPicker(S.caseFilterLabel, caseFilter?.title ?: "الكل", cases, { it.title }, Modifier.weight(1f), { Text("الكل") }) { caseFilter = it }
            WorkPicker(S.clientFilterLabel, clientFilter?.name ?: "الكل", clients, { it.name }, Modifier.weight(1f), { Text("الكل") }) { clientFilter = it }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            WorkPicker(S.documentCaseStepLabel, docCase?.title ?: "الكل", cases, { it.title }, Modifier.weight(1f), { Text("الكل") }) {
                // Clears doc because the old document may belong to another case, and it would
                // keep filtering results to a file the picker no longer lists.
                docCase = it; doc = null
            }
            // Offers only files whose caseId equals the picked case's id; with no case picked, the
            // id compared is null.
            WorkPicker(S.documentStepLabel, doc?.fileName ?: "كل المستندات", files.filter { it.caseId == docCase?.id }, { it.fileName },
                Modifier.weight(1f), { Text("كل المستندات") }) { doc = it }
        }
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Per row, the excerpt keeps at most the first 3 lines whose normalized text contains
            // needle. An empty needle is contained in every line, so the first 3 lines show.
            items(shown.size, key = ItemKeyLambda({ (it as CaseFile).id }, shown), contentType = ItemContentTypeLambda(NullItemContentType, shown)) { i ->
                val file = shown[i]
                // The lines of the document's own text that hold the query.
                val excerpt = file.extractedText.lines().filter { viewModel.repository.normalizeArabic(it).contains(needle) }.take(3).joinToString("\n")
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        ArrowLine(S.fileNameArrow, file.fileName)
                        ArrowLine(S.caseArrow, "القضية: ${file.caseTitle}")
                        ArrowLine(S.clientArrow, "الموكل: ${file.clientName}")
                        ArrowLine(S.docTypeArrow, "نوع المستند: ${file.docType}")
                        ArrowLine(S.extractionStatusArrow, "حالة الاستخراج: ${file.extractionStatus}")
                        if (excerpt.isNotBlank()) ArrowLine(S.excerptArrow, excerpt)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton(onClick = { openCaseFile(context, file) }, content = S.openFileButton)
                            // With no matched line, the note takes the first 500 characters of the
                            // extracted text instead; the returned notes are ignored.
                            OutlinedButton(
                                onClick = { viewModel.appendToCaseNotes(file.caseId, "من المستند ${file.fileName}:\n" + excerpt.ifBlank { file.extractedText.take(500) }) },
                                content = S.saveAsNoteButton,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * An icon composable, a 4 dp gap and 12 sp text, centred vertically in one Row.
 */
@Composable
private fun ArrowLine(arrow: @Composable () -> Unit, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        arrow()
        Spacer(Modifier.width(4.dp))
        Text(text, fontSize = 12.sp)
    }
}
