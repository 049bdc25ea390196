/*
 * Runs as a WorkManager job that reads all sessions and tasks once from the database and posts one
 * reminder notification per match, then reports success. All day matching is done on yyyy-MM-dd
 * strings built from the device clock.
 */
package com.example.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.data.AppNotificationManager
import com.example.data.Repository
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Daily reminders: sessions of today and tomorrow, and open tasks due by tomorrow (overdue included).
class NotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val repository = Repository(applicationContext)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val today = format.format(Date())
        // Tomorrow is now plus 86,400,000 ms (24 hours), formatted the same way as today.
        val tomorrow = format.format(Date(System.currentTimeMillis() + 86400000L))
        repository.sessionDao.getAllSessions().first().filter { it.date == today || it.date == tomorrow }.forEach { s ->
            AppNotificationManager.notifyReminder(
                applicationContext, 100000 + s.id,
                "جلسة ${if (s.date == today) "اليوم" else "غداً"}: ${s.caseTitle}",
                listOf(s.time, s.court, s.title).filter { it.isNotBlank() }.joinToString(" - ")
            )
        }
        // Due dates compare as strings, which orders days correctly for zero-padded yyyy-MM-dd
        // values. Session ids are offset by 100000 and task ids by 200000, so session 7 and task 7
        // post as 100007 and 200007.
        repository.taskDao.getAllTasks().first()
            .filter { it.status != "منتهية" && it.dueDate.isNotBlank() && it.dueDate <= tomorrow }
            .forEach { t ->
                AppNotificationManager.notifyReminder(applicationContext, 200000 + t.id, "مهمة مستحقة: ${t.title}", "موعد الإنجاز: ${t.dueDate}")
            }
        return Result.success()
    }
}
