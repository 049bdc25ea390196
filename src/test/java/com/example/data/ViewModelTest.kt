/*
 * Robolectric tests that build AppViewModel from a private ViewModelStore, call its launch and
 * save methods, then poll until viewModelScope work lands before checking the database, view-model
 * fields and posted notifications. setUp closes any open database and grants POST_NOTIFICATIONS
 * before creating the view model; tearDown clears the store and closes the database again. Local
 * HTTP servers from serveUpdateManifest serve the manifest and apk and are stopped in finally
 * blocks.
 */
package com.example.data

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.example.serveUpdateManifest
import com.example.worker.NotificationWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private lateinit var vm: AppViewModel
    private val repo get() = vm.repository
    /**
     * Read afresh on each access from the shadow NotificationManager, so it lists everything
     * posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before fun setUp() {
        AppDatabase.closeInstance()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        vm = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(app))[AppViewModel::class.java]
    }

    @After fun tearDown() {
        store.clear()
        AppDatabase.closeInstance()
    }

    // Runs the main looper (viewModelScope) until the condition holds; Room works on its own threads.
    private fun until(condition: () -> Boolean) {
        // Gives up after 5 s and then fails through the final assertTrue, so a missed condition
        // fails rather than hangs.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Uses the same yyyy-MM-dd, Locale.ENGLISH format as the worker, shifted by whole 24-hour
     * days: day(-4) is four days back.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() + offset * 86400000L))
    /**
     * Runs a suspend DAO block on the test thread with runBlocking, bypassing the view model.
     */
    private fun <T> db(block: suspend Repository.() -> T): T = runBlocking { repo.block() }
    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test fun newRentCaseGetsItsTwoTasksOnlyOnce() {
        var saved = 0
        // Case type "ايجار" on a new case must create two tasks due in 3 and 7 days; saving the
        // same case again with a changed summary must not add more.
        vm.launchSaveCase(LegalCase(title = "إخلاء شقة", caseNumber = "12", caseType = "ايجار", clientId = 1)) { saved++ }
        until { saved == 1 }
        assertEquals(listOf(day(3), day(7)), db { taskDao.getAllTasks().first() }.map { it.dueDate })
        vm.launchSaveCase(db { caseDao.getAllCases().first() }.single().copy(summary = "تعديل")) { saved++ }
        until { saved == 2 }
        assertEquals(2, db { taskDao.getAllTasks().first() }.size)
    }

    @Test fun blankRequiredFieldsSetErrorAndSaveNothing() {
        vm.launchSaveCase(LegalCase(title = "  ", caseNumber = "1", clientId = 1)) {}
        until { vm.globalErrorMsg != null }
        vm.globalErrorMsg = null
        // The message is reset first so the second wait sees a fresh error caused by the blank
        // first argument.
        vm.addClientInteraction(" ", Client(id = 1, name = "سعيد"), "مكالمة", "تفاصيل", null)
        until { vm.globalErrorMsg != null }
        assertTrue(db { caseDao.getAllCases().first() + clientInteractionDao.getAll().first() }.isEmpty())
    }

    @Test fun saveSessionChecksDateAndSetsCaseDates() {
        val caseId = db { caseDao.insertCase(LegalCase(title = "ق", caseNumber = "3", clientId = 1)) }.toInt()
        // An impossible month and day must be rejected with an error and no stored session.
        vm.saveSession(CaseSession(caseId = caseId, date = "2026-13-40")) {}
        until { vm.globalErrorMsg != null }
        assertTrue(db { sessionDao.getSessionsForCaseList(caseId) }.isEmpty())
        var done = 0
        vm.saveSession(CaseSession(caseId = caseId, date = day(2), time = "10:00")) { done++ }
        until { done == 1 }
        vm.saveSession(CaseSession(caseId = caseId, date = day(-4))) { done++ }
        until { done == 2 }
        val legalCase = db { caseDao.getCaseById(caseId)!! }
        // A future session becomes nextSessionDate and a past one lastSessionDate, and each is
        // kept after the other is saved.
        assertEquals(day(2) to day(-4), legalCase.nextSessionDate to legalCase.lastSessionDate)
    }

    @Test fun toggleTaskCompletedFlipsStatus() {
        db { taskDao.insertTask(LegalTask(title = "مراجعة", status = "مفتوحة")) }
        // A lambda, so each call rereads the single task from the database.
        val task = { db { taskDao.getAllTasks().first() }.single() }
        vm.toggleTaskCompleted(task())
        until { task().status == "منتهية" }
        vm.toggleTaskCompleted(task())
        until { task().status == "مفتوحة" }
    }

    @Test fun fileSearchFindsWordAndBlankFindsNothing() {
        val id = db { fileDao.insertFile(CaseFile(caseId = 1, fileName = "عقد.txt", normalizedSearchIndex = normalizeArabic("عقد الإيجار المبرم بين الطرفين"))) }.toInt()
        vm.fileSearchQuery.value = "المبرم"
        // The file is found through its stored normalizedSearchIndex, built with the same
        // normalizeArabic as the query; a blank query must empty the results.
        until { vm.fileSearchResults.value.map { it.id } == listOf(id) }
        vm.fileSearchQuery.value = "  "
        until { vm.fileSearchResults.value.isEmpty() }
    }

    @Test fun lowerRemoteVersionMeansAppIsCurrent() {
        val server = vm.serveUpdateManifest("""{"versionCode":9,"versionName":"0.9","apkUrl":"app.apk"}""")
        try {
            vm.launchCheckForAppUpdate(true)
            // Waits for the check to finish and post its status; the server is stopped even if the
            // wait fails.
            until { !vm.updateCheckInProgress && vm.updateStatusMessage != null }
        } finally {
            server.stop(0)
        }
        assertFalse(vm.updateAvailable)
        assertEquals("التطبيق محدث بالفعل.", vm.globalInfoMsg)
        assertTrue(notifications.isEmpty())
    }

    @Test fun updateDownloadsInAppWhenNoBrowserOpensTheLink() {
        // No activity resolves the links, so both browser hand-offs fail and the apk is fetched in-app.
        shadowOf(app).checkActivities(true)
        val apk = "apk".toByteArray()
        val server = vm.serveUpdateManifest("""{"versionCode":99,"versionName":"9.9","apkUrl":"app.apk"}""")
        // Adds the apk path to the same server, answering with the three bytes compared below.
        server.createContext("/app.apk") { it.sendResponseHeaders(200, apk.size.toLong()); it.responseBody.use { out -> out.write(apk) } }
        try {
            vm.launchCheckForAppUpdate(true)
            until { vm.updateAvailable }
            vm.launchDownloadAndInstallAppUpdate()
            until { vm.downloadedUpdateFilePath != null }
        } finally {
            server.stop(0)
        }
        // Progress must reach 100, and the saved file must hold exactly the served bytes.
        assertEquals(100, vm.updateDownloadProgress)
        assertTrue(apk.contentEquals(File(vm.downloadedUpdateFilePath!!).readBytes()))
    }

    @Test fun notificationWorkerRemindsOfTomorrowsSession() {
        db { sessionDao.insertSession(CaseSession(caseId = 1, caseTitle = "قضية الغد", date = day(1), time = "09:00")) }
        // Calls doWork directly on a worker built for the test context; the session dated day(1)
        // must yield one notification whose title names its case.
        val worker = TestListenableWorkerBuilder.from(app, NotificationWorker::class.java).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertTrue(title(notifications.single()).contains("قضية الغد"))
    }
}
