package com.example

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.data.AppViewModel
import com.example.ui.MainLayout
import com.example.ui.theme.MyApplicationTheme

@Composable
fun app() {
    val viewModel: AppViewModel = viewModel()
    MyApplicationTheme {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MainLayout(viewModel)
        }
    }
}
