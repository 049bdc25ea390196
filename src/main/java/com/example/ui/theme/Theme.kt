/*
 * Picks a color scheme, adjusts the system bar icons to match it, and wraps the given content in
 * MaterialTheme with the shared typography from Type.kt. On Android 12 and later, when
 * dynamicColor is true, the scheme is built from the device's dynamic colors. Otherwise one of the
 * two fixed schemes below is used. isMohamyDarkTheme reads darkness back from whichever scheme is
 * active, so callers deeper in the tree can branch without being passed darkTheme.
 */
package com.example.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Fixed dark palette: bright gold primary with black text on it, and dark surfaces with warm light
 * text. The tertiary container uses the soft success color at 18% alpha, so it tints whatever lies
 * beneath it rather than covering it.
 */
private val DarkColorScheme = darkColorScheme(
    primary = MohamyGoldBright,
    onPrimary = MohamyBlack,
    primaryContainer = Color(0xFF4D3B14),
    onPrimaryContainer = MohamyIvory,
    secondary = MohamyIvory,
    onSecondary = MohamyBlack,
    secondaryContainer = MohamySurfaceSoft,
    onSecondaryContainer = MohamyWarmText,
    tertiary = MohamySuccess,
    onTertiary = Color.White,
    tertiaryContainer = MohamySuccessSoft.copy(alpha = 0.18f),
    onTertiaryContainer = MohamySuccessSoft,
    background = MohamyInk,
    onBackground = MohamyWarmText,
    surface = MohamySurface,
    onSurface = MohamyWarmText,
    surfaceVariant = MohamySurfaceRaised,
    onSurfaceVariant = MohamyWarmTextSoft,
    error = MohamyDanger,
    onError = MohamyIvory,
    errorContainer = Color(0xFF53202B),
    onErrorContainer = Color(0xFFFFE7EA),
    outline = Color(0xFF746655),
    outlineVariant = Color(0xFF453D32),
)

/**
 * Fixed light palette, which pairs with DarkColorScheme role for role.
 */
private val LightColorScheme = lightColorScheme(
    primary = MohamyGold,
    onPrimary = MohamyBlack,
    primaryContainer = Color(0xFFF7E5AD),
    onPrimaryContainer = MohamyInkBlack,
    secondary = MohamyGoldStrong,
    onSecondary = MohamyIvory,
    secondaryContainer = Color(0xFFF2E7D4),
    onSecondaryContainer = MohamyInkBlack,
    tertiary = MohamySuccess,
    onTertiary = Color.White,
    tertiaryContainer = MohamySuccessSoft,
    onTertiaryContainer = MohamySuccess,
    background = MohamyLightBackground,
    onBackground = MohamyInkBlack,
    surface = MohamyLightSurface,
    onSurface = MohamyInkDark,
    surfaceVariant = MohamyLightSurfaceAlt,
    onSurfaceVariant = MohamyTextBrown,
    error = MohamyDanger,
    onError = Color.White,
    errorContainer = MohamyDangerSoft,
    onErrorContainer = MohamyDanger,
    outline = MohamyBorderGoldDark,
    outlineVariant = MohamyBorderGold,
)

/**
 * darkTheme defaults to the system setting. dynamicColor defaults to false, so the fixed schemes
 * apply unless a caller opts in.
 */
@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic schemes need API 31 (S). On older devices this branch is skipped even when
        // dynamicColor is true, and the fixed schemes are used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // In a layout preview there is no real Activity window, so the bar update is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar icons follow darkTheme
        // whenever it changes.
        SideEffect {
            // If the view's context is not an Activity, the cast yields null and the bars are left
            // as they are.
            val window = (view.context as? Activity)?.window
            window?.let {
                val controller = WindowCompat.getInsetsController(it, view)
                // A "light" status bar means dark icons. A light theme (darkTheme false) sets this
                // to true, so the icons stay readable on a light background.
                controller.isAppearanceLightStatusBars = !darkTheme
                controller.isAppearanceLightNavigationBars = !darkTheme
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

/**
 * Treats the active background as dark when its relative luminance is below 0.5. For example, a
 * black background has luminance 0, which gives true, and white has luminance 1, which gives
 * false.
 */
@Composable
fun isMohamyDarkTheme(): Boolean = MaterialTheme.colorScheme.background.luminance() < 0.5f
