/*
 * Robolectric tests that launch MainActivity through launchApp and check what a start leaves
 * behind: notification channels, the queued daily work, the activation screen, the handling of a
 * refused activation and of a cached licence, plus a PNG of the first screen. The scenario and any
 * server process are kept in fields so tearDown can release them whatever the test's outcome.
 */
package com.example

import android.app.Application
import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.data.AppNotificationManager
import com.example.data.LicenseActivationPayload
import com.example.data.Repository
import com.example.data.persistActivatedLicense
import com.example.data.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private var standIn: Process? = null

    /**
     * The server process is destroyed before closeApp closes the activity and the database
     * singleton, so the next test starts without either.
     */
    @After fun tearDown() {
        standIn?.destroy()
        closeApp(scenario)
    }

    @Test fun startCreatesChannelsSchedulesRemindersAndShowsActivation() {
        val (s, vm) = compose.launchApp(); scenario = s
        val app = ApplicationProvider.getApplicationContext<Application>()
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertTrue(channels.containsAll(listOf(AppNotificationManager.CHANNEL_REMINDERS, AppNotificationManager.CHANNEL_UPDATES, AppNotificationManager.CHANNEL_DOCUMENTS)))
        // single() also fails the test when the unique work name has no entry or several.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MohamyDailyReminders").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        assertEquals(Screen.Activation, vm.activeScreen)
        compose.onNodeWithText("تفعيل الترخيص").assertIsDisplayed()
    }

    /**
     * Drives the activation form by its visible labels against a licence server started locally.
     * The message must quote the user name in «» and show on screen, and no licence row may be
     * stored.
     */
    @Test fun activationRefusedByStandInShowsReasonAndCachesNoLicence() {
        val url = startStandIn()
        val (s, vm) = compose.launchApp(); scenario = s
        compose.onNodeWithText("اسم المستخدم").performTextInput("office-user")
        compose.onNodeWithText("مفتاح الترخيص (كود التفعيل)").performTextInput("ABC-123")
        // The URL field and the button can sit below the visible area, so each is scrolled into
        // view before input.
        compose.onNodeWithText("رابط سيرفر التراخيص (متقدم)").performScrollTo().performTextInput(url)
        compose.onNodeWithText("تفعيل").performScrollTo().performClick()
        compose.await { vm.globalErrorMsg != null }
        val msg = vm.globalErrorMsg!!
        assertTrue(msg, msg.contains("«office-user»"))
        compose.onNodeWithText(msg).assertIsDisplayed()
        assertEquals(Screen.Activation, vm.activeScreen)
        assertNull(runBlocking { vm.repository.licenseDao.getLicense() })
    }

    @Test fun cachedLicenceOfAnotherDeviceEndsOnActivation() {
        // Written only to show that it is refused: active, unexpired, but activated on another device.
        runBlocking {
            Repository(ApplicationProvider.getApplicationContext()).persistActivatedLicense(LicenseActivationPayload(
                "office-user", "another-device", "4102444800000", "", "", "", "ABC-123", "token"))
        }
        // The licence check runs during launch, so the screen is already decided when launchApp
        // returns.
        val (s, vm) = compose.launchApp(); scenario = s
        assertEquals(Screen.Activation, vm.activeScreen)
    }

    // README start command: writes what MainActivity shows to target/app-start.png.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @Test fun startWritesScreenshot() {
        // NATIVE graphics mode makes Robolectric draw real pixels, and the qualifiers fix a 411 by
        // 891 dp xxhdpi screen so the image size does not depend on defaults. The path is relative
        // to the working directory.
        val (s, _) = compose.launchApp(); scenario = s
        compose.waitForIdle()
        val png = File("target/app-start.png")
        png.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(png.length() > 0)
    }

    // Runs the stand-in itself (stubs/licence-server) on a free loopback port; it prints its URL.
    private fun startStandIn(): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Runs the single Java source file with the JDK's own launcher, passing port 0. Stderr is
        // merged so that a startup failure also reaches the line read below.
        val process = ProcessBuilder(java, "stubs/licence-server/LicenceServer.java", "0").redirectErrorStream(true).start()
        standIn = process
        // Blocks until the process prints its first line; an ended stream gives an empty string
        // and the error below.
        val line = process.inputStream.bufferedReader().readLine().orEmpty()
        return Regex("http://\\S+").find(line)?.value ?: error("stand-in did not start: $line")
    }
}
