package com.example.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private to this file; value holds display text, not a number.
 */
private data class DashboardStat(
    val title: String,
    val value: String,
    val icon: ImageVector,
    val accent: Color,
)
