/*
 * Renders one lazy-list row by casting the indexed element to LegalTask and placing it in TaskCard
 * with a checkbox, label and two icon buttons. Every action calls the shared AppViewModel to
 * navigate, toggle completion or delete. Each click lambda is remembered per viewModel and task
 * pair.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.example.data.AppViewModel
import com.example.data.LegalTask
import com.example.data.Screen
import com.example.ui.components.TaskCard

// One row of the tasks list: a task card with completion toggle, edit and delete actions.
class TasksListItemContent(
    private val items: List<Any?>,
    private val viewModel: AppViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // A null or non-LegalTask element makes this cast throw, and an index outside items throws
        // too.
        val task = items[index] as LegalTask
        // Recomputed on every recomposition rather than remembered.
        val isOverdue = viewModel.isOverdueToday(task)
        // remember compares keys by equality, so an equal task reuses the cached lambda and a
        // changed one captures its new id.
        val onTaskClick = remember(viewModel, task) { { viewModel.navigateTo(Screen.TaskAddEdit(task.id)) } }
        TaskCard(task, isOverdue, onClick = onTaskClick) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                // Only an exact match with this literal counts as completed; every other status
                // shows unchecked.
                val isCompleted = task.status == "منتهية"
                // The Boolean from Checkbox is discarded; toggleTaskCompleted receives only the
                // task.
                val onToggleCompleted = remember(viewModel, task) { { _: Boolean -> viewModel.toggleTaskCompleted(task) } }
                Checkbox(checked = isCompleted, onCheckedChange = onToggleCompleted)
                // Repeats the status check instead of reading isCompleted, so both comparisons
                // must change together.
                Text(
                    text = if (task.status == "منتهية") "إعادة فتح" else "تمت",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            val onEditClick = remember(viewModel, task) { { viewModel.navigateTo(Screen.TaskAddEdit(task.id)) } }
            // Clipping before background makes the tint fill a circle rather than the button's
            // full bounds.
            IconButton(onClick = onEditClick, modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))) {
                Icon(Icons.Default.Edit, contentDescription = "تعديل", tint = MaterialTheme.colorScheme.primary)
            }
            // Deletes on tap with no confirmation step in this row.
            val onDeleteClick = remember(viewModel, task) { { viewModel.deleteTask(task) } }
            IconButton(onClick = onDeleteClick, modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.45f))) {
                Icon(Icons.Default.Delete, contentDescription = "حذف", tint = MaterialTheme.colorScheme.error)
            }
        }
    }
}
