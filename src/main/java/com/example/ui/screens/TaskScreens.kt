/*
 * Lists tasks split into open and finished tabs, and provides the add and edit form for a single
 * task. isOverdueToday decides overdue marking by comparing a normalized due date with today as
 * strings; zero-padded yyyy-MM-dd text sorts in calendar order, and an empty normalized date never
 * counts as overdue. TasksListScreen filters the collected tasks by tab and hands them to a row
 * renderer by index. TaskAddEditScreen builds its form state from an existing or new default task,
 * keyed on the id, and saves a copy carrying the linked case's details before going back.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.LegalTask
import com.example.data.Screen
import com.example.ui.theme.LegalNavyPrimary
import com.example.ui.theme.MohamyDimens
import com.example.ui.screens.ComposableSingletonsTasksScreenKt as Tasks

/** An open task whose due date (a valid yyyy-MM-dd) lies before today. */
fun AppViewModel.isOverdueToday(task: LegalTask): Boolean =
    task.status != "منتهية" && ensureDateFormat(task.dueDate).let { it.isNotEmpty() && it < today() }

@Suppress("UNCHECKED_CAST")
@Composable
fun TasksListScreen(viewModel: AppViewModel) {
    val tasks by viewModel.tasks.collectAsState()
    var tab by remember { mutableIntStateOf(0) }
    // Tab 0 shows every task whose status differs from the finished string, tab 1 only those that
    // match it, so any other status lands in tab 0.
    val shown: List<Any?> = tasks.filter { (it.status == "منتهية") == (tab == 1) }
    // Row renderer shared by all items; it reads each task from shown by index.
    val row = TasksListItemContent(shown, viewModel)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab) {
                Tab(selected = tab == 0, onClick = { tab = 0 }, text = Tasks.openTasksTab)
                Tab(selected = tab == 1, onClick = { tab = 1 }, text = Tasks.finishedTasksTab)
            }
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = MohamyDimens.screenHorizontal)) {
                // Keys are task ids, so rows keep their state when the list changes order; the
                // cast adapts the key lookup to the expected function type.
                items(
                    shown.size,
                    key = ItemsKeyAt({ (it as LegalTask).id }, shown) as (Int) -> Any,
                    contentType = ItemsContentTypeAt(ItemsNullContentType, shown),
                ) { row.invoke(this, it) }
            }
        }
        // Opens TaskAddEdit without passing a task id.
        FloatingActionButton(
            onClick = { viewModel.navigateTo(Screen.TaskAddEdit()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            content = Tasks.addTaskIcon,
        )
    }
}

/**
 * Options for the priority picker; a new task starts at the middle one.
 */
private val taskPriorities = listOf("عاجل", "متوسطة", "عادية")

@Composable
fun TaskAddEditScreen(viewModel: AppViewModel, id: Int, caseId: Int) {
    val cases by viewModel.cases.collectAsState()
    // Looked up once per id from the current task list. When absent, a new task gets the default
    // priority and status strings, and a caseId of zero or less becomes no case.
    val task = remember(id) {
        viewModel.tasks.value.find { it.id == id } ?: LegalTask(caseId = caseId.takeIf { it > 0 }, priority = "متوسطة", status = "مفتوحة")
    }
    // Each form value is remembered per id, so opening a different task resets the form while
    // recompositions keep the user's edits.
    val title = remember(id) { mutableStateOf(task.title) }
    val dueDate = remember(id) { mutableStateOf(task.dueDate) }
    var linkedCaseId by remember(id) { mutableStateOf(task.caseId) }
    var priority by remember(id) { mutableStateOf(task.priority) }
    val description = remember(id) { mutableStateOf(task.description) }
    // If the linked case is no longer in the list, linkedCase is null and saving unlinks the task.
    val linkedCase = cases.find { it.id == linkedCaseId }
    FormColumn {
        // The header with delete shows only for a nonzero id; id 0 opens the form for a new task.
        if (id != 0) Row(verticalAlignment = Alignment.CenterVertically) {
            Tasks.editIcon()
            Text(task.title, Modifier.weight(1f).padding(horizontal = 8.dp))
            // Deletes, then leaves the screen at once with no confirmation.
            IconButton(onClick = { viewModel.deleteTask(task); viewModel.goBack() }, content = Tasks.deleteIcon)
        }
        WorkField(title, Tasks.titleLabel, Tasks.titleIcon)
        WorkField(dueDate, Tasks.dueDateLabel, Tasks.dueDateIcon, Tasks.dueDatePlaceholder)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Tasks.linkedCaseIcon()
            WorkPicker(Tasks.linkedCaseLabel, linkedCase?.title ?: "بدون", cases, { it.title },
                Modifier.weight(1f).padding(start = 8.dp), none = { Text("بدون") }) { linkedCaseId = it?.id }
        }
        // A null pick is ignored, so priority always keeps a value from the list or from the task.
        WorkPicker(Tasks.priorityLabel, priority, taskPriorities, { it }) { if (it != null) priority = it }
        WorkField(description, Tasks.descriptionLabel, Tasks.descriptionIcon, singleLine = false)
        // Saving trims the text fields and copies the linked case's title and client into the
        // task; with no case, all four case and client fields become null. goBack runs as
        // saveTask's callback.
        Button(
            onClick = {
                viewModel.saveTask(
                    task.copy(
                        title = title.value.trim(), dueDate = dueDate.value.trim(), priority = priority,
                        description = description.value.trim(), caseId = linkedCase?.id, caseTitle = linkedCase?.title,
                        clientId = linkedCase?.clientId, clientName = linkedCase?.clientName,
                    )
                ) { viewModel.goBack() }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = LegalNavyPrimary),
            content = Tasks.saveTaskButton,
        )
    }
}
