package com.example.ui.screens

import android.content.Intent
import android.net.Uri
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
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.CaseFile
import com.example.data.Client
import com.example.data.Screen
import com.example.ui.components.CaseCard
import com.example.ui.openCaseFile
import com.example.ui.theme.LegalNavyPrimary
import com.example.ui.screens.ComposableSingletonsClientsScreen as CL
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ClientsListScreen(viewModel: AppViewModel) {
    // Plain values, not delegates: the lazy list's content must see the same list as its rows.
    val clients = viewModel.clients.collectAsState().value
    val cases = viewModel.cases.collectAsState().value
    val row = ClientListItem(clients, cases, viewModel)
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) { items(clients.size) { row.invoke(this, it) } }
        FloatingActionButton(
            onClick = { viewModel.navigateTo(Screen.ClientAddEdit()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            content = CL.addClientIcon,
        )
    }
}

@Composable
fun ClientDetailsScreen(viewModel: AppViewModel, id: Int) {
    val clients by viewModel.clients.collectAsState()
    val cases by viewModel.cases.collectAsState()
    val fees by viewModel.feeRecords.collectAsState()
    val interactions by viewModel.interactions.collectAsState()
    val client = clients.find { it.id == id } ?: return
    val context = LocalContext.current
    val clientCases = cases.filter { it.clientId == id }
    val clientFees = fees.filter { it.clientId == id }
    var title by remember { mutableStateOf("") }
    var details by remember { mutableStateOf("") }
    var type by remember { mutableStateOf("مكالمة") }
    var relatedIndex by remember { mutableStateOf(-1) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(client.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        listOf(client.phone, client.status, client.email, client.nationalId, client.address, client.notes).filter { it.isNotBlank() }.forEach { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { viewModel.navigateTo(Screen.ClientAddEdit(id)) }, content = CL.editClientButton)
            OutlinedButton(onClick = {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${client.phone}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, content = CL.callClientButton)
        }
        OutlinedButton(onClick = {
            val file = File(File(context.filesDir, "statements").apply { mkdirs() }, "statement_${client.id}.pdf")
            exportLinesToPdf(file, clientStatementLines(client, clientFees))
            openCaseFile(context, CaseFile(fileName = file.name, filePath = file.path))
        }, content = CL.exportStatementButton)
        TextButton(onClick = { viewModel.deleteClient(client); viewModel.goBack() },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error), content = CL.deleteClientButton)

        Text("القضايا (${clientCases.size})", fontWeight = FontWeight.Bold)
        clientCases.forEach { c ->
            CaseCard(c, viewModel.caseReadinessScore(c), viewModel.caseReadinessLabel(c)) { viewModel.navigateTo(Screen.CaseDetails(c.id)) }
        }
        TextButton(onClick = { viewModel.navigateTo(Screen.CaseAddEdit(clientId = id)) }) { Text("إضافة قضية للموكل") }

        Text("الأتعاب", fontWeight = FontWeight.Bold)
        clientFees.forEach { Text(feeLine(it)) }

        Text("سجل التواصل", fontWeight = FontWeight.Bold)
        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = CL.interactionTitleLabel)
        OutlinedTextField(details, { details = it }, Modifier.fillMaxWidth(), label = CL.interactionDetailsLabel)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("مكالمة", "زيارة", "ملاحظة").forEach { t -> FilterChip(type == t, { type = t }, label = { Text(t) }) }
        }
        val related = clientCases.getOrNull(relatedIndex)
        WorkPicker(CL.relatedCaseLabel, related?.title.orEmpty(), clientCases, { it.title }, none = CL.noRelatedCaseLabel) {
            relatedIndex = if (it == null) -1 else clientCases.indexOf(it)
        }
        if (related == null) CL.noRelatedCaseLabel()
        Button(onClick = {
            viewModel.addClientInteraction(title, client, type, details, related)
            if (title.isNotBlank()) { title = ""; details = "" }
        }, colors = ButtonDefaults.buttonColors(containerColor = LegalNavyPrimary, contentColor = Color.White), content = CL.saveInteractionButton)
        interactions.filter { it.clientId == id }.forEach { log ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CL.interactionIcon()
                Column(Modifier.weight(1f)) {
                    Text("${log.interactionType}: ${log.title}", fontWeight = FontWeight.Bold)
                    Text(log.details)
                    Text(log.relatedCaseTitle + " " + SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(log.createdAt)))
                }
                TextButton(onClick = { viewModel.deleteInteraction(log) }, content = CL.deleteInteractionLabel)
            }
        }
    }
}

@Composable
fun ClientAddEditScreen(viewModel: AppViewModel, id: Int) {
    val clients by viewModel.clients.collectAsState()
    val found = clients.find { it.id == id }
    val blank = remember { Client() }
    val existing = found ?: blank
    val values = remember(found) {
        mutableStateListOf(existing.name, existing.phone, existing.status, existing.email, existing.nationalId, existing.address, existing.notes)
    }
    val fields = listOf(
        CL.nameLabel to CL.nameIcon, CL.phoneLabel to CL.phoneIcon,
        CL.statusLabel to CL.statusIcon, CL.emailLabel to CL.emailIcon,
        CL.nationalIdLabel to CL.nationalIdIcon, CL.addressLabel to CL.addressIcon,
        CL.notesLabel to CL.notesIcon,
    )
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        fields.forEachIndexed { i, (label, icon) ->
            OutlinedTextField(values[i], { values[i] = it }, Modifier.fillMaxWidth(), label = label, leadingIcon = icon)
        }
        Button(onClick = {
            val v = values.map { it.trim() }
            viewModel.saveClient(existing.copy(name = v[0], phone = v[1], status = v[2], email = v[3], nationalId = v[4], address = v[5], notes = v[6])) {
                viewModel.goBack()
            }
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = LegalNavyPrimary), content = CL.saveClientButton)
    }
}

private fun clientStatementLines(client: Client, fees: List<com.example.data.FeeRecord>): List<String> =
    listOf("كشف حساب الموكل: ${client.name}", client.phone, "") + fees.map { feeLine(it) } + listOf(
        "",
        "الإجمالي: ${fees.sumOf { it.totalAmount }} | المدفوع: ${fees.sumOf { it.paidAmount }} | المتبقي: ${fees.sumOf { it.totalAmount - it.paidAmount }}",
    )

internal fun feeLine(f: com.example.data.FeeRecord) =
    "${f.title}: ${f.paidAmount} / ${f.totalAmount} ${f.currency}" + (if (f.dueDate.isNotBlank()) " - ${f.dueDate}" else "") +
        (if (f.notes.isNotBlank()) " - ${f.notes}" else "")
