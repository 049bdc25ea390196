/*
 * Robolectric tests for sessions, tasks, search, templates and the assistant screen. Most tests
 * insert a rent-type case with rentCase, which waits until vm.cases holds it. They then drive
 * screens whose editable fields are addressed by position through field(i). Adding, removing or
 * reordering editable fields on one of these screens therefore changes which field each index
 * reaches.
 */
package com.example.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.example.ScreenTest
import com.example.await
import com.example.data.LegalCase
import com.example.data.Screen
import com.example.data.seedDemoWorkspaceData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkScreensTest : ScreenTest() {
    /**
     * The court name set here is the text the template test expects to find filled into the
     * generated document.
     */
    private fun rentCase(): Int {
        val id = runBlocking {
            vm.repository.caseDao.insertCase(LegalCase(title = "قضية إيجار الاختبار", caseType = "إيجارات", courtName = "محكمة الاختبار")).toInt()
        }
        compose.await { vm.cases.value.any { it.id == id } }
        return id
    }

    /**
     * Index i counts every node with a set-text action in semantics-tree order, whether or not it
     * is currently scrolled into view.
     */
    private fun field(i: Int) = compose.onAllNodes(hasSetTextAction())[i]

    @Test fun sessionWithBadDateIsRefusedThenGoodOneIsListed() {
        start()
        val id = rentCase()
        go(Screen.SessionAddEdit(caseId = id))
        field(0).performTextInput("جلسة مرافعة الاختبار")
        // 2099-02-30 has a valid form but is not a real date, since February never has 30 days, so
        // date parsing must reject it. Field 1 is left empty.
        field(2).performTextInput("2099-02-30")
        field(3).performTextInput("10:00")
        tap("حفظ الجلسة")
        compose.await { vm.globalErrorMsg != null }
        assertTrue(vm.sessions.value.isEmpty())
        // The error is cleared on the UI thread through runOnIdle so the old message does not
        // linger over the retry.
        compose.runOnIdle { vm.globalErrorMsg = null }
        // The field is cleared first, because performTextInput would add the new text to what is
        // already there.
        field(2).performTextClearance()
        field(2).performTextInput("2099-03-01")
        tap("حفظ الجلسة")
        // A stored session also updates the case's nextSessionDate, which is what the test waits
        // on before checking the list.
        compose.await { vm.cases.value.find { it.id == id }?.nextSessionDate == "2099-03-01" }
        go(Screen.Sessions)
        compose.onNodeWithText("2099-03-01 10:00").assertIsDisplayed()
        compose.onNodeWithText("جلسة مرافعة الاختبار").assertIsDisplayed()
    }

    @Test fun doneTaskMovesToFinishedTab() {
        start()
        go(Screen.TaskAddEdit())
        field(0).performTextInput("مراجعة عقد الاختبار")
        // The button label is written with escapes and must match the button's text exactly.
        tap("\u062d\u0641\u0638 \u0648\u0625\u062f\u0631\u0627\u062c")
        compose.await { vm.tasks.value.size == 1 }
        go(Screen.Tasks)
        // onNode needs exactly one toggleable node, which holds because the single new task is the
        // only row on the list.
        compose.onNode(isToggleable()).performClick()
        compose.await { vm.tasks.value.single().status == "منتهية" }
        // Once done, the task no longer shows on the default tab. The tab clicked next must show
        // it again.
        compose.onAllNodesWithText("مراجعة عقد الاختبار").assertCountEquals(0)
        compose.onNodeWithText("\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0646\u062a\u0647\u064a\u0629").performClick()
        compose.onNodeWithText("مراجعة عقد الاختبار").assertIsDisplayed()
    }

    @Test fun searchFindsSeededFileByWordOfItsText() {
        start()
        runBlocking { vm.repository.seedDemoWorkspaceData(mutableMapOf()) }
        go(Screen.Search)
        // The query is a word from a seeded file's text. It must find one seeded file, while
        // another seeded file's title must stay out of the results.
        field(0).performTextInput("صغار")
        compose.await { shown("حافظة مستندات النفقة") }
        assertFalse(shown("مذكرة المطالبة"))
    }

    @Test fun documentGeneratedFromTemplateIsSavedToTheCase() {
        start()
        val id = rentCase()
        // The screen is opened only once vm.templates has loaded, so the filter below has
        // templates to narrow.
        compose.await { vm.templates.value.isNotEmpty() }
        go(Screen.Templates)
        field(0).performTextInput("أجرة")
        compose.onNodeWithText("إنذار بسداد أجرة").performClick()
        // The case picker starts on its no-case option; clicking it opens the list, and the test
        // case is then chosen.
        compose.onNodeWithText("بدون ربط بقضية").performClick()
        compose.onNodeWithText("قضية إيجار الاختبار").performClick()
        tap("توليد المسودة القانونية")
        tap("حفظ داخل التطبيق")
        compose.await { vm.generatedDocuments.value.any { it.caseId == id } }
        val doc = vm.generatedDocuments.value.single { it.caseId == id }
        assertTrue(doc.content.contains("محكمة الاختبار"))
        // The saved document must contain the case's court name and no leftover placeholder,
        // showing that placeholders are filled from the linked case.
        assertFalse(doc.content.contains("{{المحكمة}}"))
    }

    @Test fun assistantNamesMissingDocumentOfRentCase() {
        start()
        rentCase()
        go(Screen.SmartAssistant)
        compose.onNodeWithText("اختر القضية").performClick()
        compose.onNodeWithText("قضية إيجار الاختبار").performClick()
        field(0).performTextInput("ما المستندات الناقصة؟")
        compose.onNodeWithContentDescription("إرسال").performClick()
        // For a rent case with no files, the assistant's reply must name the lease contract among
        // the missing documents.
        compose.await { shown("عقد الإيجار") }
    }
}
