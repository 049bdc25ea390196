/*
 * Decides whether to show the notification permission prompt from the current screen, a shared
 * flag and the API level. It launches the system request at most once while the flag stays set.
 */
package com.example.ui

import android.Manifest
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.example.data.AppNotificationManager
import com.example.data.Screen

/** طلب صلاحية الإشعارات مرة واحدة بعد تجاوز شاشتي البداية والتفعيل. */
internal suspend fun requestNotificationPermissionIfNeeded(
    activeScreen: Screen,
    context: Context,
    notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    notificationPermissionRequested: MutableState<Boolean>,
) {
  // The flag is checked first, so once it is set, later screen changes never prompt again.
  if (notificationPermissionRequested.value) return
  if (activeScreen is Screen.Splash || activeScreen is Screen.Activation) return
  // Set before the API and permission checks, so the attempt is spent even on releases below
  // Android 13 or when permission is already held.
  notificationPermissionRequested.value = true
  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
    !AppNotificationManager.hasNotificationPermission(context)
  ) {
    // The result comes back through the launcher's own callback; this function does not wait for
    // it.
    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
  }
}
