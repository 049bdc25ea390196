package com.example.data

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

object AppNotificationManager {
    const val CHANNEL_REMINDERS = "reminders"
    const val CHANNEL_UPDATES = "updates"
    const val CHANNEL_DOCUMENTS = "documents"
    private const val UPDATE_NOTIFICATION_ID = 1001

    fun ensureChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)!!
        listOf(
            CHANNEL_REMINDERS to "تذكيرات الجلسات والمهام",
            CHANNEL_UPDATES to "تحديثات التطبيق",
            CHANNEL_DOCUMENTS to "المستندات"
        ).forEach { (id, name) ->
            manager.createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun notifyUpdateAvailable(context: Context, versionLabel: String, releaseNotes: String, releaseTitle: String) =
        post(context, CHANNEL_UPDATES, UPDATE_NOTIFICATION_ID, android.R.drawable.stat_sys_download_done,
            releaseTitle.ifBlank { "يتوفر تحديث جديد $versionLabel" }, releaseNotes.ifBlank { "الإصدار $versionLabel جاهز للتنزيل." })

    fun notifyDocumentStored(context: Context, title: String, caseTitle: String) =
        post(context, CHANNEL_DOCUMENTS, (title + caseTitle).hashCode(), android.R.drawable.ic_menu_save,
            "تم حفظ المستند: $title", if (caseTitle.isBlank()) title else "ضمن القضية: $caseTitle")

    fun notifyReminder(context: Context, id: Int, title: String, text: String) =
        post(context, CHANNEL_REMINDERS, id, android.R.drawable.ic_popup_reminder, title, text)

    private fun post(context: Context, channel: String, id: Int, icon: Int, title: String, text: String) {
        if (!hasNotificationPermission(context)) return
        ensureChannels(context)
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java)!!.notify(id, notification)
    }
}
