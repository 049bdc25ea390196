package com.example

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.data.AppDatabase
import com.example.data.AppViewModel
import com.example.data.Screen
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// Shared by the tests. The compose helpers need `createEmptyComposeRule()` as @get:Rule, as ScreenTest has.

/** Starts MainActivity (WorkManager test-initialised first, as Robolectric starts no content provider),
 *  returns it with the activity's AppViewModel once the splash has decided (Activation: no licence is cached). */
fun ComposeTestRule.launchApp(): Pair<ActivityScenario<MainActivity>, AppViewModel> {
    // AndroidViewModelFactory keeps the first test's Application in a static; dropped so the VM gets this test's.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    lateinit var vm: AppViewModel
    scenario.onActivity { vm = ViewModelProvider(it)[AppViewModel::class.java] }
    await { vm.activeScreen != Screen.Splash }
    return scenario to vm
}

/** Past the licence check for tests of later screens; never writes a licence row. */
fun AppViewModel.enterPastActivation() = navigateTo(Screen.Dashboard)

/** Polls [condition], letting the main looper, Compose and background work (Room, IO) run. */
fun ComposeTestRule.await(timeoutMs: Long = 10_000, condition: () -> Boolean) = waitUntil(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idle()
    condition().also { if (!it) Thread.sleep(10) }
}

/** For @After: closes the activity and the database singleton (static across tests). */
fun closeApp(scenario: ActivityScenario<MainActivity>?) {
    scenario?.close()
    AppDatabase.closeInstance()
}

/** Serves [manifest] as /latest.json on a free loopback port and points the update check at it; stop the server after. */
fun AppViewModel.serveUpdateManifest(manifest: String): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/latest.json") { exchange ->
        val body = manifest.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    server.start()
    repository.prefs.edit().putString("update_manifest_url", "http://127.0.0.1:${server.address.port}/latest.json").commit()
    return server
}

/** Base of the screen tests: MainActivity behind the licence check, driven by the texts it shows. */
abstract class ScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    protected var scenario: ActivityScenario<MainActivity>? = null
    protected lateinit var vm: AppViewModel

    @After fun tearDown() = closeApp(scenario)

    protected fun start() {
        val (s, v) = compose.launchApp()
        scenario = s; vm = v
        v.enterPastActivation()
    }

    protected fun go(screen: Screen) = compose.runOnIdle { vm.navigateTo(screen) }
    protected fun tap(text: String) = compose.onNodeWithText(text, substring = true).performScrollTo().performClick()
    protected fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}
