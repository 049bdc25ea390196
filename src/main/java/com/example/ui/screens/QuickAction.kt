/*
 * Holds the title, subtitle, icon, accent color and click callback that describe one quick action.
 */
package com.example.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class QuickAction(val title: String, val subtitle: String, val icon: ImageVector, val accent: Color, val onClick: () -> Unit)
