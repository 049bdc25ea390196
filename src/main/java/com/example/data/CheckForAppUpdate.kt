/*
 * Runs one update check as an extension of the view model. It marks the check as running, asks the
 * update manager for a release, and then fills or clears the remote-release fields from the
 * result. A found release also posts a notification. A missing release or a failure resets those
 * fields.
 */
package com.example.data

import android.app.Application

internal suspend fun AppViewModel.checkForAppUpdate(showUserFeedback: Boolean) {
    updateCheckInProgress = true
    // Cleared first so that status text from an earlier check does not stay visible while this one
    // runs.
    updateStatusMessage = null
    AppUpdateManager(getApplication<Application>())
        .checkForUpdate()
        .onSuccess { release ->
            updateCheckInProgress = false
            // The earlier download path and progress are dropped whether or not a release is
            // found.
            downloadedUpdateFilePath = null
            updateDownloadProgress = 0
            if (release == null) {
                updateAvailable = false
                updateRemoteVersionCode = null
                updateRemoteVersionName = null
                updateRemoteReleaseTitle = null
                updateRemoteReleaseNotes = ""
                updateRemoteDownloadUrl = ""
                updateRemoteReleasePageUrl = ""
                updateStatusMessage = "التطبيق محدث بالفعل."
                if (showUserFeedback) {
                    globalInfoMsg = "التطبيق محدث بالفعل."
                }
            } else {
                updateAvailable = true
                updateRemoteVersionCode = release.versionCode
                updateRemoteVersionName = release.versionName
                updateRemoteReleaseTitle = release.releaseTitle
                updateRemoteReleaseNotes = release.releaseNotes
                updateRemoteDownloadUrl = release.apkUrl
                updateRemoteReleasePageUrl = release.releasePageUrl
                updateStatusMessage = "توجد نسخة أحدث جاهزة للتنزيل."
                // Unlike the up-to-date case, this message is set regardless of showUserFeedback.
                globalInfoMsg = "يوجد تحديث جديد للتطبيق."
                AppNotificationManager.notifyUpdateAvailable(
                    context = getApplication<Application>(),
                    versionLabel = release.displayVersionLabel,
                    releaseNotes = release.releaseNotes,
                    releaseTitle = release.releaseTitle
                )
            }
        }
        .onFailure { error ->
            updateCheckInProgress = false
            updateAvailable = false
            updateRemoteVersionCode = null
            updateRemoteVersionName = null
            updateRemoteReleaseTitle = null
            updateRemoteReleaseNotes = ""
            updateRemoteDownloadUrl = ""
            updateRemoteReleasePageUrl = ""
            downloadedUpdateFilePath = null
            // On failure the status message stays null, so only the global error, when requested,
            // explains it.
            updateStatusMessage = null
            if (showUserFeedback) {
                // Falls back to a fixed text when the error carries no message.
                globalErrorMsg = error.message ?: "تعذر فحص التحديثات حالياً."
            }
        }
}
