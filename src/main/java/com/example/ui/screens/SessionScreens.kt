package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.CaseSession
import com.example.data.Screen
import com.example.ui.components.MohamyButton
import com.example.ui.theme.MohamyDimens

@Suppress("UNCHECKED_CAST")
@Composable
fun SessionsListScreen(viewModel: AppViewModel) {
    val sessions by viewModel.sessions.collectAsState()
    val row = SessionsListItemContent(sessions, viewModel)
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(MohamyDimens.itemGap)) {
            item { ScreenTitle("الجلسات") }
            items(
                sessions.size,
                key = SessionsListKeyLookup({ (it as CaseSession).id }, sessions) as (Int) -> Any,
                contentType = SessionsListContentTypeLookup(SessionsListDefaultContentType, sessions),
            ) { row.invoke(this, it) }
        }
        FloatingActionButton(
            onClick = { viewModel.navigateTo(Screen.SessionAddEdit()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) { Icon(Icons.Default.Add, "جلسة جديدة") }
    }
}

@Composable
fun SessionAddEditScreen(viewModel: AppViewModel, id: Int, caseId: Int) {
    val cases by viewModel.cases.collectAsState()
    val session = remember(id) { viewModel.sessions.value.find { it.id == id } ?: CaseSession(caseId = caseId, status = "قادمة") }
    var selectedCaseId by remember(id) { mutableStateOf(session.caseId) }
    val selectedCase = cases.find { it.id == selectedCaseId }
    val title = remember(id) { mutableStateOf(session.title) }
    val type = remember(id) { mutableStateOf(session.type) }
    val date = remember(id) { mutableStateOf(session.date) }
    val time = remember(id) { mutableStateOf(session.time) }
    val court = remember(id) { mutableStateOf(session.court.ifBlank { selectedCase?.courtName.orEmpty() }) }
    val circuit = remember(id) { mutableStateOf(session.courtCircle.ifBlank { selectedCase?.courtCircle.orEmpty() }) }
    val requirements = remember(id) { mutableStateOf(session.requirements) }
    val result = remember(id) { mutableStateOf(session.result) }
    val status = remember(id) { mutableStateOf(session.status) }
    FormColumn {
        ScreenTitle(if (id == 0) "إضافة جلسة" else "تعديل الجلسة")
        WorkPicker({ Text("القضية") }, selectedCase?.title ?: "اختر القضية", cases, { it.title }) { c ->
            selectedCaseId = c?.id ?: 0
            if (c != null && court.value.isBlank()) court.value = c.courtName
            if (c != null && circuit.value.isBlank()) circuit.value = c.courtCircle
        }
        WorkField(title, { Text("عنوان الجلسة") })
        WorkField(type, { Text("نوع الجلسة") })
        WorkField(date, { Text("تاريخ الجلسة (YYYY-MM-DD)") })
        WorkField(time, { Text("الساعة (HH:mm)") })
        WorkField(court, { Text("المحكمة") })
        WorkField(circuit, { Text("الدائرة") })
        WorkField(requirements, { Text("المطلوب في الجلسة") }, singleLine = false)
        WorkField(result, { Text("القرار / النتيجة") }, singleLine = false)
        WorkField(status, { Text("حالة الجلسة") })
        MohamyButton("حفظ الجلسة", {
            viewModel.saveSession(
                session.copy(
                    caseId = selectedCaseId, caseTitle = selectedCase?.title.orEmpty(),
                    clientId = selectedCase?.clientId ?: 0, clientName = selectedCase?.clientName.orEmpty(),
                    title = title.value.trim(), type = type.value.trim(),
                    court = court.value.trim(), courtCircle = circuit.value.trim(), date = date.value.trim(),
                    time = time.value.trim(), requirements = requirements.value.trim(), result = result.value.trim(),
                    status = status.value.trim(),
                )
            ) { viewModel.goBack() }
        }, Modifier.fillMaxWidth())
    }
}

// ---- small form pieces shared by the screens ----

@Composable
internal fun ScreenTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(MohamyDimens.screenHorizontal, 12.dp))
}

@Composable
internal fun FormColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = MohamyDimens.screenHorizontal, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) { content() }
}

@Composable
internal fun WorkField(
    state: MutableState<String>,
    label: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
) {
    OutlinedTextField(
        value = state.value, onValueChange = { state.value = it }, label = label, leadingIcon = icon,
        placeholder = placeholder, singleLine = singleLine, minLines = if (singleLine) 1 else 3,
        modifier = Modifier.fillMaxWidth(),
    )
}

/** A button showing the current choice (after [icon]); its menu lists [none] (picks null) and then the options. */
@Composable
internal fun <T> WorkPicker(
    label: @Composable () -> Unit,
    selected: String,
    options: List<T>,
    name: (T) -> String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    none: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    onPick: (T?) -> Unit,
) {
    var open by remember { mutableStateOf(false) }
    Box(modifier) {
        OutlinedButton(onClick = { open = true }, modifier = Modifier.fillMaxWidth()) {
            icon?.invoke()
            Column(Modifier.fillMaxWidth()) {
                label()
                Text(selected, style = MaterialTheme.typography.bodySmall)
            }
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            if (none != null) DropdownMenuItem(text = none, onClick = { open = false; onPick(null) })
            options.forEach { DropdownMenuItem(text = { Text(name(it)) }, onClick = { open = false; onPick(it) }) }
        }
    }
}
