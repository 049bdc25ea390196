package com.example

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.data.AppDatabase
import com.example.data.AppViewModel
import com.example.data.Screen
import org.robolectric.Shadows.shadowOf

// Shared by the UI tests. Call from a test with `createEmptyComposeRule()` as @get:Rule.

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
