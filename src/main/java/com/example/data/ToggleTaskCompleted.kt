/*
 * Switches a task between two status values and saves the updated copy.
 */
package com.example.data

suspend fun toggleTaskCompleted(
   task: LegalTask,
   model: AppViewModel,
 ) {
val updatedStatus = if (task.status == "منتهية") "مفتوحة" else "منتهية"
   model.repository.taskDao.updateTask(task.copy(status = updatedStatus))
}
