/*
 * When the disposable effect is disposed, clears the view model's active case by setting it to
 * null.
 */
package com.example.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import com.example.data.AppViewModel

/** يفصل الملف النشط عند الخروج. */
class CaseDetailsScreenOnDispose(private val viewModel: AppViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setActiveCase(null)
    }
}
