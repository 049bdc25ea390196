/*
 * Holds the shared spacing, corner-radius and component-size values as dp constants in one object,
 * so screens take their measurements from a single scale.
 */
package com.example.ui.theme

import androidx.compose.ui.unit.dp

// Mohamy spacing / radius / component-size scale.
object MohamyDimens {
    val space1 = 8.dp
    val space2 = 16.dp
    val space3 = 24.dp
    val space4 = 32.dp

    val screenHorizontal = 24.dp
    val screenVertical = 20.dp
    val sectionGap = 24.dp
    val itemGap = 16.dp

    /**
     * Compose's RoundedCornerShape caps each corner at half the shorter side, so with it this
     * large value gives fully rounded ends.
     */
    val badgeRadius = 999.dp
    val buttonRadius = 18.dp
    val chipRadius = 16.dp
    val cardRadius = 26.dp
    val largeCardRadius = 32.dp

    val iconContainer = 48.dp
    val navHeight = 78.dp
}
