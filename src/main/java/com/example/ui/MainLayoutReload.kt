/*
 * Restarts the host activity as a fresh task when the view model's reload counter is positive.
 */
package com.example.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import com.example.MainActivity
import com.example.data.AppViewModel

/** يعيد تشغيل التطبيق من جذر المضيف عند طلب [AppViewModel.appReloadNonce]. */
internal suspend fun reloadAppIfRequested(viewModel: AppViewModel, hostActivity: ComponentActivity?) {
  if (viewModel.appReloadNonce > 0) {
    // Consumed before the null check on hostActivity, so the request is used up even when there is
    // no activity to restart.
    viewModel.consumeAppReload()
    hostActivity?.let { activity ->
      val intent = Intent(activity, MainActivity::class.java).apply {
        // CLEAR_TASK with NEW_TASK removes the task's existing activities, so MainActivity starts
        // alone.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      }
      activity.startActivity(intent)
      activity.finish()
    }
  }
}
