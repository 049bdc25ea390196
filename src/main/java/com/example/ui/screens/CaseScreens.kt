package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.CaseFile
import com.example.data.LegalCase
import com.example.data.Screen
import com.example.ui.theme.LegalNavyPrimary
import com.example.ui.screens.ComposableSingletonsCasesScreen as CS

/** The built-in case types of CaseRulesEngine. */
internal val knownCaseTypes = listOf("إيجارات", "أسرة", "جنائي", "مدني", "تجاري", "عمال", "ميراث", "عقارات", "عام")
private val casePriorities = listOf("عالية", "متوسطة", "منخفضة")

@Composable
fun CasesListScreen(viewModel: AppViewModel) {
    // A plain value, not a delegate: the lazy list's content must see the same list as its rows.
    val cases = viewModel.cases.collectAsState().value
    // Readiness reads the case's files, sessions and tasks, so the list follows them too.
    viewModel.files.collectAsState().value
    viewModel.sessions.collectAsState().value
    viewModel.tasks.collectAsState().value
    val key = CasesListItemKey({ it.id }, cases)
    val row = CasesListItemContent(cases, viewModel)
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(cases.size, key = { key(it)!! }, contentType = CasesListItemContentType(CasesListNullContentType, cases)) { row.invoke(this, it) }
        }
        FloatingActionButton(
            onClick = { viewModel.navigateTo(Screen.CaseAddEdit()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            content = CS.addCaseIcon,
        )
    }
}

@Composable
fun CaseDetailsScreen(viewModel: AppViewModel, id: Int) {
    val cases by viewModel.cases.collectAsState()
    val legalCase = cases.find { it.id == id } ?: return
    val tab = remember { mutableStateOf(0) }
    val fileQuery = remember { mutableStateOf("") }
    val answer = remember { mutableStateOf("") }
    val openFile = remember { mutableStateOf<CaseFile?>(null) }
    val memo = remember(id) { mutableStateOf(legalCase.notes) }
    DisposableEffect(id) {
        viewModel.setActiveCase(legalCase)
        CaseDetailsScreenOnDispose(viewModel)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CaseDetailsContentLambda(viewModel, legalCase, tab, fileQuery, answer, openFile, memo).invoke(this, currentComposer, 0)
    }
}

@Composable
fun CaseAddEditScreen(viewModel: AppViewModel, id: Int, clientId: Int) {
    val cases by viewModel.cases.collectAsState()
    val clients by viewModel.clients.collectAsState()
    val categories by viewModel.customCategories.collectAsState()
    val found = cases.find { it.id == id }
    val blank = remember { LegalCase(clientId = clientId) }
    val existing = found ?: blank
    // title, number, year, opponent, court, circuit, summary, type, priority, client id, new category
    val v = remember(found) {
        mutableStateListOf(existing.title, existing.caseNumber, existing.caseYear, existing.opponentName, existing.courtName,
            existing.courtCircle, existing.summary, existing.caseType, existing.priority, existing.clientId.toString(), "")
    }
    val client = clients.find { it.id.toString() == v[9] }
    val fields = listOf(
        CS.caseTitleLabel to CS.titleIcon, CS.caseNumberLabel to CS.numbersIcon, CS.appealYearLabel to CS.dateRangeIcon,
        CS.opponentNameLabel to CS.personOutlineIcon, CS.courtLabel to CS.accountBalanceIcon, CS.circuitLabel to CS.donutLargeIcon,
    )
    val types = knownCaseTypes + categories.map { it.name }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (clients.isEmpty()) Card(content = CS.caseFormCard)
        WorkPicker(CS.linkedClientLabel, client?.name.orEmpty(), clients, { it.name }, icon = CS.personIcon) { if (it != null) v[9] = it.id.toString() }
        fields.forEachIndexed { i, (label, icon) ->
            OutlinedTextField(v[i], { v[i] = it }, Modifier.fillMaxWidth(), label = label, leadingIcon = icon)
        }
        WorkPicker(CS.caseTypeLabel, v[7], types, { it }, icon = CS.categoryIcon) { if (it != null) v[7] = it }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(v[10], { v[10] = it }, Modifier.weight(1f), label = CS.addCustomCategoryLabel, placeholder = CS.customCategoryExample)
            OutlinedButton(onClick = { viewModel.addCustomCategory(v[10]); v[7] = v[10].trim(); v[10] = "" }, content = CS.addButtonLabel)
        }
        WorkPicker(CS.priorityLabel, v[8], casePriorities, { it }, icon = CS.priorityIcon) { if (it != null) v[8] = it }
        OutlinedTextField(v[6], { v[6] = it }, Modifier.fillMaxWidth(), label = CS.summaryLabel, leadingIcon = CS.notesIcon, minLines = 3)
        Button(onClick = {
            val t = v.map { it.trim() }
            viewModel.launchSaveCase(existing.copy(title = t[0], caseNumber = t[1], caseYear = t[2], opponentName = t[3], courtName = t[4],
                courtCircle = t[5], summary = t[6], caseType = t[7], priority = t[8], clientId = client?.id ?: 0, clientName = client?.name.orEmpty())) {
                viewModel.goBack()
            }
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = LegalNavyPrimary), content = CS.saveCaseFileButton)
    }
}
