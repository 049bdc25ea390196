package com.example.ui

import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.example.MainActivity
import com.example.await
import com.example.closeApp
import com.example.data.AppViewModel
import com.example.data.Client
import com.example.data.Screen
import com.example.data.exportWorkspaceZip
import com.example.data.restoreWorkspaceBackup
import com.example.data.seedDemoWorkspaceData
import com.example.enterPastActivation
import com.example.launchApp
import com.example.ui.screens.restoreBackupFrom
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private lateinit var vm: AppViewModel
    private val repo get() = vm.repository

    @Before fun setUp() {
        val (s, v) = compose.launchApp(); scenario = s; vm = v
        vm.enterPastActivation()
        vm.navigateTo(Screen.Settings)
    }

    @After fun tearDown() = closeApp(scenario)

    private fun clickOnPage(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()
    private fun counts() = runBlocking { repo.clientDao.getAllClients().first().size to repo.caseDao.getAllCases().first().size }

    @Test fun demoDataDialogFillsTheLists() {
        clickOnPage("إضافة بيانات تجريبية")
        compose.onNodeWithText("إضافة البيانات").performClick()
        compose.await { vm.clients.value.size == 3 && vm.cases.value.size == 5 }
    }

    @Test fun backupThenRestoreIntoEmptiedWorkspaceBringsRowsBack() {
        runBlocking { repo.seedDemoWorkspaceData(mutableMapOf()) }
        val zip = ByteArrayOutputStream().also { runBlocking { repo.exportWorkspaceZip(it) } }.toByteArray()
        repo.clearLiveWorkspaceFiles()
        assertEquals(0 to 0, counts())

        runBlocking { vm.restoreWorkspaceBackup(zip.inputStream()) }
        assertTrue(vm.appReloadNonce > 0)
        assertEquals(3 to 5, counts())
        assertEquals(3, repo.workspaceFilesRoot.walk().count { it.isFile })
    }

    @Test fun restoreOfZipWithoutDatabaseIsRefusedAndChangesNothing() {
        runBlocking { repo.seedDemoWorkspaceData(mutableMapOf()) }
        val zip = File(repo.context.cacheDir, "readme.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("readme.txt")); it.write("not a backup".toByteArray()) }
        vm.restoreBackupFrom(Uri.fromFile(zip))
        compose.await { vm.globalErrorMsg != null }
        assertEquals("ملف النسخة الاحتياطية غير صالح.", vm.globalErrorMsg)
        assertEquals(3 to 5, counts())
    }

    @Test fun logoutSnapshotsWorkspaceAndShowsActivation() {
        repo.setActiveWorkspaceUsername("lawyer1")
        runBlocking { repo.clientDao.insertClient(Client(name = "موكل الاختبار")) }
        clickOnPage("تسجيل الخروج")
        compose.onNodeWithText("متابعة").performClick()
        compose.await { vm.activeScreen == Screen.Activation }
        compose.await { compose.onAllNodesWithText("تفعيل").fetchSemanticsNodes().isNotEmpty() }
        val snapshotDb = File(repo.getAccountDatabaseDir(repo.accountWorkspaceKey("lawyer1")), "mohamy_phone_database")
        assertTrue(snapshotDb.length() > 0)
        assertEquals(0 to 0, counts())
        // Nothing behind Activation is reachable by back, and no account is left active to be snapshotted over.
        assertFalse(vm.goBack())
        assertTrue(repo.currentWorkspaceUsername().isNullOrBlank())
    }

    @Test fun checkForUpdatesShowsTheNewVersion() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/latest.json") { exchange ->
            val body = """{"versionCode":18,"versionName":"1.9.0","apkUrl":"app.apk","releaseTitle":"إصدار الاختبار"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            repo.prefs.edit().putString("update_manifest_url", "http://127.0.0.1:${server.address.port}/latest.json").commit()
            compose.onNodeWithText("الإصدار الحالي: 1.8.5 (17)").assertExists()
            clickOnPage("التحقق من التحديثات")
            compose.await { vm.updateAvailable }
        } finally {
            server.stop(0)
        }
        compose.onNodeWithText("الإصدار الجديد: 1.9.0").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("إصدار الاختبار").assertExists()
    }
}
