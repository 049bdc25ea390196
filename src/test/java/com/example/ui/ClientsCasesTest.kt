/*
 * Robolectric UI tests that drive the client and case screens through Compose semantics nodes and
 * check the results both on screen and in the rows and state flows read through vm. Each test
 * calls start() before any other step. Forms are filled either through the type helper, which
 * finds an editable field by its label, or rows are inserted straight into the DAOs. In that
 * second case the test waits with compose.await until vm's flows reflect the rows before it
 * navigates, so screens opened afterwards already have the data.
 */
package com.example.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.example.ScreenTest
import com.example.await
import com.example.data.Client
import com.example.data.LegalCase
import com.example.data.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClientsCasesTest : ScreenTest() {
    /**
     * onNode fails when more than one node matches, so the label must be unique among the editable
     * fields on screen. Matching by substring lets a field still match when its label has extra
     * text around it. performScrollTo is needed because fields further down a scrolling form
     * cannot take input until they are scrolled to.
     */
    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performScrollTo().performTextInput(value)

    /**
     * Inserts one client and one case linked to it by clientId, and returns (clientId, caseId)
     * from the DAOs' Long results converted to Int. The also-block then waits until vm.cases holds
     * that case id and vm.clients is non-empty. Without that wait, a caller navigating straight to
     * a details screen could race the flows.
     */
    private fun clientAndCase(): Pair<Int, Int> = runBlocking {
        val clientId = vm.repository.clientDao.insertClient(Client(name = "سامي فؤاد", phone = "0100")).toInt()
        clientId to vm.repository.caseDao.insertCase(LegalCase(title = "نزاع إيجار", caseNumber = "7", caseType = "إيجارات",
            clientId = clientId, clientName = "سامي فؤاد")).toInt()
    }.also { ids -> compose.await { vm.cases.value.any { it.id == ids.second } && vm.clients.value.isNotEmpty() } }

    @Test fun clientFormAddsClientListedWithNoCases() {
        start()
        go(Screen.Clients)
        compose.onNodeWithContentDescription("إضافة موكل").performClick()
        type("اسم الموكل", "منى عادل")
        type("رقم الهاتف", "01234")
        tap("حفظ بيانات الموكل")
        // Waits for both the return to Clients and the new name, because the save may complete
        // after tap returns, and an assertion right after it could see the old list.
        compose.await { vm.activeScreen == Screen.Clients && shown("منى عادل") }
        // A freshly added client has no cases, so its case-count line must read zero.
        assertTrue(shown("عدد القضايا: 0"))
    }

    @Test fun emptyNameShowsErrorAndAddsNothing() {
        start()
        // The add-edit screen is opened with default arguments, giving an empty form. Only the
        // phone is filled, so the name check is the one that must refuse the save.
        go(Screen.ClientAddEdit())
        type("رقم الهاتف", "01234")
        tap("حفظ بيانات الموكل")
        compose.await { shown("اسم الموكل ورقم الهاتف مطلوبان.") }
        // Reads the first emission of the DAO flow to prove nothing was written, not just that
        // nothing is shown.
        assertEquals(0, runBlocking { vm.repository.clientDao.getAllClients().first() }.size)
        assertTrue(vm.activeScreen is Screen.ClientAddEdit)
    }

    @Test fun caseAddedForClientShowsItsAutomaticTasksAndReadiness() {
        start()
        // The client is inserted directly, and the case is then added through that client's
        // details screen.
        val clientId = runBlocking { vm.repository.clientDao.insertClient(Client(name = "سامي فؤاد", phone = "0100")).toInt() }
        compose.await { vm.clients.value.isNotEmpty() }
        go(Screen.Clients)
        go(Screen.ClientDetails(clientId))
        tap("إضافة قضية للموكل")
        type("عنوان القضية", "إخلاء شقة")
        type("رقم القضية", "55")
        // The case type is picked from a dropdown: clicking the field opens it, then the option is
        // clicked by its text.
        compose.onNodeWithText("نوع القضية").performScrollTo().performClick()
        compose.onNodeWithText("إيجارات").performClick()
        tap("حفظ ملف القضية بالمكتب")
        // Saving a case of this type must yield exactly two tasks in vm.tasks, and the case
        // details below show both of them. Waiting on that count also ensures the case is stored
        // before Cases is opened.
        compose.await { vm.activeScreen is Screen.ClientDetails && vm.tasks.value.size == 2 }
        go(Screen.Cases)
        tap("إخلاء شقة")
        compose.await { shown("تجهيز ورفع صحيفة الدعوى") }
        assertTrue(shown("إرسال إنذار رسمي بالإخلاء أو السداد"))
        // The readiness line is compared verbatim, so any change to how readiness is scored or
        // worded breaks this check.
        assertTrue(shown("الجاهزية: 15% - تحتاج استكمال"))
        // The test never typed a client name, so clientName on the saved case must come from the
        // client the form was opened from.
        assertEquals("سامي فؤاد", vm.cases.value.single().clientName)
    }

    @Test fun importedTextFileIsFoundByCaseFileSearch() {
        start()
        val (_, caseId) = clientAndCase()
        go(Screen.CaseDetails(caseId))
        // The text file is written to the cache directory so that a file Uri to it can be handed
        // back as the picker's result.
        val doc = File(vm.repository.context.cacheDir, "lease.txt").apply { writeText("عقد إيجار شقة المعادي المؤرخ في يناير") }
        tap("استيراد مستند")
        // Robolectric records the started activity instead of showing a picker. The test checks
        // that the intent is ACTION_OPEN_DOCUMENT, then feeds back RESULT_OK with the file's Uri
        // as data.
        scenario!!.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        }
        compose.onNode(hasSetTextAction() and hasText("أدخل نوع المستند", substring = true)).performTextInput("عقد")
        compose.onNodeWithText("أرشفة وتأكيد").performClick()
        compose.await { vm.files.value.isNotEmpty() && shown("تم استيراد المستند") }
        compose.onNodeWithText("حسناً").performClick()
        // The query ends in ى while the stored text ends in ي. This test therefore passes only if
        // the file search treats those two letters as equal.
        compose.onNode(hasSetTextAction() and hasText("ابحث داخل", substring = true)).performTextInput("المعادى")
        tap("بحث في الملفات")
        // A hit is listed as the file name, a colon and a snippet, and the next assertion checks
        // that the snippet holds the matched words.
        compose.await { shown("lease.txt: ") }
        assertTrue(shown("شقة المعادي المؤرخ"))
    }

    @Test fun interactionAndFeeRecordAreListed() {
        start()
        val (clientId, caseId) = clientAndCase()
        go(Screen.ClientDetails(clientId))
        type("عنوان سجل التواصل", "اتصال بخصوص الجلسة")
        tap("حفظ سجل التواصل")
        compose.await { shown("مكالمة: اتصال بخصوص الجلسة") }
        compose.onNodeWithText("حسناً").performClick()
        go(Screen.CaseDetails(caseId))
        type("عنوان السجل", "أتعاب الاستئناف")
        type("الإجمالي", "5000")
        type("المدفوع", "2000")
        tap("حفظ سجل الأتعاب")
        // Amounts typed as integers are listed as doubles, paid before total: 2000 and 5000 appear
        // as 2000.0 / 5000.0.
        compose.await { shown("أتعاب الاستئناف: 2000.0 / 5000.0 ج.م") }
        // The fee record was entered on the case screen, yet it must carry the client's id, so it
        // is tied to the client through the case.
        assertEquals(clientId, vm.feeRecords.value.single().clientId)
    }
}
