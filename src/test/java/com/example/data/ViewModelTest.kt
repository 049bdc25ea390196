package com.example.data

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.example.worker.NotificationWorker
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private lateinit var vm: AppViewModel
    private val repo get() = vm.repository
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
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() + offset * 86400000L))
    private fun <T> db(block: suspend Repository.() -> T): T = runBlocking { repo.block() }
    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test fun newRentCaseGetsItsTwoTasksOnlyOnce() {
        var saved = 0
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
        vm.saveClient(Client(name = "سعيد", phone = " ")) {}
        until { vm.globalErrorMsg != null }
        vm.globalErrorMsg = null
        vm.addClientInteraction(" ", Client(id = 1, name = "سعيد"), "مكالمة", "تفاصيل", null)
        until { vm.globalErrorMsg != null }
        assertTrue(db { caseDao.getAllCases().first() + clientDao.getAllClients().first() + clientInteractionDao.getAll().first() }.isEmpty())
    }

    @Test fun saveSessionChecksDateAndSetsCaseDates() {
        val caseId = db { caseDao.insertCase(LegalCase(title = "ق", caseNumber = "3", clientId = 1)) }.toInt()
        vm.saveSession(CaseSession(caseId = caseId, date = "2026-13-40")) {}
        until { vm.globalErrorMsg != null }
        assertTrue(db { sessionDao.getSessionsForCaseList(caseId) }.isEmpty())
        var done = 0
        vm.saveSession(CaseSession(caseId = caseId, date = day(2), time = "10:00")) { done++ }
        until { done == 1 }
        vm.saveSession(CaseSession(caseId = caseId, date = day(-4))) { done++ }
        until { done == 2 }
        val legalCase = db { caseDao.getCaseById(caseId)!! }
        assertEquals(day(2) to day(-4), legalCase.nextSessionDate to legalCase.lastSessionDate)
    }

    @Test fun toggleTaskCompletedFlipsStatus() {
        val id = db { taskDao.insertTask(LegalTask(title = "مراجعة", status = "مفتوحة")) }.toInt()
        vm.toggleTaskCompleted(db { taskDao.getTaskById(id)!! })
        until { db { taskDao.getTaskById(id)!! }.status == "منتهية" }
        vm.toggleTaskCompleted(db { taskDao.getTaskById(id)!! })
        until { db { taskDao.getTaskById(id)!! }.status == "مفتوحة" }
    }

    @Test fun fileSearchFindsWordAndBlankFindsNothing() {
        val id = db { fileDao.insertFile(CaseFile(caseId = 1, fileName = "عقد.txt", normalizedSearchIndex = normalizeArabic("عقد الإيجار المبرم بين الطرفين"))) }.toInt()
        vm.fileSearchQuery.value = "المبرم"
        until { vm.fileSearchResults.value.map { it.id } == listOf(id) }
        vm.fileSearchQuery.value = "  "
        until { vm.fileSearchResults.value.isEmpty() }
    }

    @Test fun missingDocumentsNamesRentDocumentWithoutFile() {
        val rentCase = LegalCase(id = 5, title = "إيجار محل", caseType = "إيجار", clientId = 1)
        db { fileDao.insertFile(CaseFile(caseId = 5, fileName = "scan.pdf", docType = "عقد الإيجار")) }
        until { vm.files.value.isNotEmpty() }
        val text = vm.getMissingDocumentsSuggestion(rentCase)
        assertTrue(text.contains("إيصالات السداد"))
        assertFalse(text.contains("عقد الإيجار"))
    }

    private fun checkUpdate(remoteCode: Int) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 10L
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/latest.json") { exchange ->
            val body = """{"versionCode":$remoteCode,"versionName":"2.0","apkUrl":"app.apk","releaseTitle":"إصدار جديد"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            repo.prefs.edit().putString("update_manifest_url", "http://127.0.0.1:${server.address.port}/latest.json").commit()
            vm.launchCheckForAppUpdate(true)
            until { !vm.updateCheckInProgress && vm.updateStatusMessage != null }
        } finally {
            server.stop(0)
        }
    }

    @Test fun higherRemoteVersionIsOfferedAndNotified() {
        checkUpdate(11)
        assertTrue(vm.updateAvailable)
        assertEquals(11, vm.updateRemoteVersionCode)
        assertEquals("إصدار جديد", title(notifications.single()))
    }

    @Test fun lowerRemoteVersionMeansAppIsCurrent() {
        checkUpdate(9)
        assertFalse(vm.updateAvailable)
        assertEquals("التطبيق محدث بالفعل.", vm.globalInfoMsg)
        assertTrue(notifications.isEmpty())
    }

    @Test fun notificationWorkerRemindsOfTomorrowsSession() {
        db { sessionDao.insertSession(CaseSession(caseId = 1, caseTitle = "قضية الغد", date = day(1), time = "09:00")) }
        val worker = TestListenableWorkerBuilder.from(app, NotificationWorker::class.java).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertTrue(title(notifications.single()).contains("قضية الغد"))
    }
}
