/*
 * Starts an app update that the view model has already marked as available. It first tries to open
 * an external viewer, using the download URL and then the release page or a fixed fallback page.
 * Only when no link opens does it download in-app through AppUpdateManager, writing progress into
 * view-model state and launching the installer on success. Failures are reported through
 * globalErrorMsg.
 */
package com.example.data

import android.app.Application
import android.content.Intent
import android.net.Uri

suspend fun AppViewModel.downloadAndInstallAppUpdate() {
    val versionCode = updateRemoteVersionCode
    val downloadUrl = updateRemoteDownloadUrl
    // Requires an available flag, a known version code and a non-blank URL, otherwise the method
    // reports an error and does nothing.
    if (!updateAvailable || versionCode == null || downloadUrl.isBlank()) {
        globalErrorMsg = "لا توجد نسخة جديدة جاهزة للتنزيل."
        return
    }
    val application = getApplication<Application>()

    // Returns false for a blank or unparsable URI, or when startActivity throws, for example
    // because nothing can handle the link.
    fun tryOpen(uriString: String?): Boolean {
        val safeUri = uriString
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { Uri.parse(it) }.getOrNull() }
            ?: return false
        return runCatching {
            val intent = Intent(Intent.ACTION_VIEW, safeUri).apply {
                // Needed because the activity is started from the Application context rather than
                // from an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            application.startActivity(intent)
            true
        }.getOrDefault(false)
    }

    val canonicalDownloadUri = downloadUrl
        .takeIf { it.isNotBlank() }
        ?.let { runCatching { Uri.parse(it) }.getOrNull() }
    // A blank release page URL falls back to the fixed migration page, so this URI is only null if
    // parsing fails.
    val canonicalReleasePageUri = updateRemoteReleasePageUrl
        .takeIf { it.isNotBlank() }
        .let { it ?: "https://app-updates.example/update/migrate/" }
        .let { runCatching { Uri.parse(it) }.getOrNull() }

    // Hand the update off to the browser first; only download in-app when no link can be opened.
    val hasExternalHandoff = when {
        // The when branches run in order, so the release page is tried only if the download link
        // could not be opened.
        tryOpen(canonicalDownloadUri?.toString()) -> true
        tryOpen(canonicalReleasePageUri?.toString()) -> true
        else -> false
    }

    if (hasExternalHandoff) {
        updateStatusMessage = "جارٍ فتح رابط التحديث في المتصفح..."
        globalInfoMsg = "تم فتح رابط التحديث في المتصفح. إذا لم يبدأ التنزيل، استخدم صفحة الإصدار."
        return
    }

    // Reached only when no external handoff succeeded.
    updateDownloadInProgress = true
    updateDownloadProgress = 0
    updateStatusMessage = "جارٍ تنزيل ملف التحديث..."

    val manager = AppUpdateManager(application)
    val result = manager.downloadUpdate(
        AppUpdateInfo(
            versionCode = versionCode,
            versionName = updateRemoteVersionName.orEmpty(),
            apkUrl = downloadUrl,
            releaseNotes = updateRemoteReleaseNotes,
            releaseTitle = updateRemoteReleaseTitle.orEmpty(),
            sourceUrl = "https://app-updates.example/update/canonical/latest.json",
            releasePageUrl = updateRemoteReleasePageUrl
        )
    ) { progress ->
        updateDownloadProgress = progress
    }

    result.onSuccess { file ->
        updateDownloadInProgress = false
        downloadedUpdateFilePath = file.absolutePath
        updateStatusMessage = "تم تنزيل التحديث. ستظهر شاشة التثبيت الآن."
        globalInfoMsg = "تم تنزيل التحديث بنجاح."
        // If the installer fails to open, the downloaded path and success messages stay set and
        // only the error is added.
        try {
            manager.launchInstall(file)
        } catch (error: Exception) {
            globalErrorMsg = error.message ?: "تم تنزيل التحديث، لكن تعذر فتح شاشة التثبيت."
        }
    }.onFailure {
        updateDownloadInProgress = false
        // Clears the status so no stale "downloading" text remains after a failure.
        updateStatusMessage = null
        globalErrorMsg = it.message ?: "فشل تنزيل التحديث."
    }
}
