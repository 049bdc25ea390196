/*
 * On each creation the activity calls AppNotificationManager.ensureChannels, schedules
 * NotificationWorker to repeat once a day, and then draws the Compose content from app().
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.example.data.AppNotificationManager
import com.example.worker.NotificationWorker
import java.util.concurrent.TimeUnit

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppNotificationManager.ensureChannels(this)

        val workRequest = PeriodicWorkRequest.Builder(NotificationWorker::class.java, 1, TimeUnit.DAYS).build()
        // KEEP leaves any work already enqueued under this name untouched, so recreating the
        // activity does not restart the one-day period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "MohamyDailyReminders",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )

        enableEdgeToEdge()
        setContent {
            app()
        }
    }
}
