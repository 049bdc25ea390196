package com.example.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Shared with DashboardScreen.kt; value holds display text, not a number.
 */
internal data class DashboardStat(
    val title: String,
    val value: String,
    val icon: ImageVector,
    val accent: Color,
)
