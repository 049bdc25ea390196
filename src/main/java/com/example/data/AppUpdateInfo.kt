/*
 * Holds one update's version number, name and download link, plus optional notes, title and page
 * links.
 */
package com.example.data

data class AppUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val releaseNotes: String = "",
    val releaseTitle: String = "",
    val sourceUrl: String = "https://app-updates.example/update/canonical/latest.json",
    val releasePageUrl: String = ""
) {
    /**
     * Uses versionName unless it is blank; for a blank name, versionCode 12 gives "v12".
     */
    val displayVersionLabel: String
        get() = when {
            versionName.isNotBlank() -> versionName
            else -> "v$versionCode"
        }
}
