/*
 * Robolectric tests of the Settings screen and the workspace operations behind it: demo seeding,
 * zip backup and restore, logout and the update check. setUp calls start() and then
 * vm.navigateTo(Screen.Settings), so every test begins on Settings. repo is a getter, so it reads
 * vm.repository afresh on each access. counts() takes the first emission of the client and case
 * DAO flows as a (clients, cases) pair, which tests compare before and after an operation. Seeded
 * demo data is expected to give 3 clients, 5 cases and 3 files, and several assertions rely on
 * those numbers.
 */
package com.example.ui

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.example.ScreenTest
import com.example.await
import com.example.data.Client
import com.example.data.Screen
import com.example.data.exportWorkspaceZip
import com.example.data.restoreWorkspaceBackup
import com.example.data.seedDemoWorkspaceData
import com.example.serveUpdateManifest
import com.example.ui.screens.restoreBackupFrom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SettingsTest : ScreenTest() {
    private val repo get() = vm.repository

    @Before fun setUp() {
        start()
        vm.navigateTo(Screen.Settings)
    }

    private fun counts() = runBlocking { repo.clientDao.getAllClients().first().size to repo.caseDao.getAllCases().first().size }

    @Test fun demoDataDialogFillsTheLists() {
        // The button only opens a confirmation dialog; nothing is added until its confirm button
        // is clicked.
        tap("إضافة بيانات تجريبية")
        compose.onNodeWithText("إضافة البيانات").performClick()
        compose.await { vm.clients.value.size == 3 && vm.cases.value.size == 5 && vm.files.value.size == 3 }
        // Each seeded file row must point at a real file lying directly in the directory that
        // getCaseFilesDirectory gives for its caseId.
        vm.files.value.forEach { val file = File(it.filePath); assertTrue(file.isFile && file.parentFile == repo.getCaseFilesDirectory(it.caseId)) }
    }

    @Test fun backupThenRestoreIntoEmptiedWorkspaceBringsRowsBack() {
        // Seeding is called directly with an empty map rather than through the dialog.
        runBlocking { repo.seedDemoWorkspaceData(mutableMapOf()) }
        // The backup is written into memory, and export runs blocking so the byte array is
        // complete before toByteArray reads it.
        val zip = ByteArrayOutputStream().also { runBlocking { repo.exportWorkspaceZip(it) } }.toByteArray()
        // Both tables must be empty here, or the restore below could pass just by leaving rows in
        // place.
        repo.clearLiveWorkspaceFiles()
        assertEquals(0 to 0, counts())

        runBlocking { vm.restoreWorkspaceBackup(zip.inputStream()) }
        // A successful restore must leave appReloadNonce above zero.
        assertTrue(vm.appReloadNonce > 0)
        assertEquals(3 to 5, counts())
        // The restore brings back the 3 seeded files as well, counted as plain files anywhere
        // under workspaceFilesRoot.
        assertEquals(3, repo.workspaceFilesRoot.walk().count { it.isFile })
    }

    @Test fun restoreOfZipWithoutDatabaseIsRefusedAndChangesNothing() {
        runBlocking { repo.seedDemoWorkspaceData(mutableMapOf()) }
        val zip = File(repo.context.cacheDir, "readme.zip")
        // A valid zip holding only a text entry and no database file.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("readme.txt")); it.write("not a backup".toByteArray()) }
        vm.restoreBackupFrom(Uri.fromFile(zip))
        compose.await { vm.globalErrorMsg != null }
        assertEquals("ملف النسخة الاحتياطية غير صالح.", vm.globalErrorMsg)
        // The seeded 3 clients and 5 cases remain, so the refusal leaves the current workspace
        // untouched.
        assertEquals(3 to 5, counts())
    }

    @Test fun logoutSnapshotsWorkspaceAndShowsActivation() {
        // An active workspace username gives logout an account whose data it snapshots.
        repo.setActiveWorkspaceUsername("lawyer1")
        runBlocking { repo.clientDao.insertClient(Client(name = "موكل الاختبار")) }
        tap("تسجيل الخروج")
        compose.onNodeWithText("متابعة").performClick()
        compose.await { vm.activeScreen == Screen.Activation }
        compose.await { compose.onAllNodesWithText("تفعيل").fetchSemanticsNodes().isNotEmpty() }
        // The snapshot is a database file in the account's own database directory, located through
        // the key derived from the username.
        val snapshotDb = File(repo.getAccountDatabaseDir(repo.accountWorkspaceKey("lawyer1")), "mohamy_phone_database")
        assertTrue(snapshotDb.length() > 0)
        // After the snapshot the live workspace is emptied, leaving zero clients and zero cases.
        assertEquals(0 to 0, counts())
        // Nothing behind Activation is reachable by back, and no account is left active to be snapshotted over.
        assertFalse(vm.goBack())
        assertTrue(repo.currentWorkspaceUsername().isNullOrBlank())
    }

    @Test fun checkForUpdatesShowsAndNotifiesTheNewVersion() {
        // Notification permission is granted up front; without it no update notice could be
        // posted, and single() below would fail.
        shadowOf(repo.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The update server's stand-in manifest (versionCode 18, 1.8.6).
        val server = vm.serveUpdateManifest(File("stubs/update-server/latest.json").readText())
        // The server is stopped in finally, so a failed wait does not leave it running. The checks
        // after the block only read state the update check has already set.
        try {
            // The current version line is checked first, so the new-version line below can only
            // come from the check.
            compose.onNodeWithText("الإصدار الحالي: 1.8.5 (17)").assertExists()
            tap("التحقق من التحديثات")
            compose.await { vm.updateAvailable }
        } finally {
            server.stop(0)
        }
        compose.onNodeWithText("الإصدار الجديد: 1.8.6").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("إصدار تجريبي 1.8.6").assertExists()
        // single() requires exactly one posted notification: the one for the update.
        val notice = shadowOf(repo.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("إصدار تجريبي 1.8.6", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
