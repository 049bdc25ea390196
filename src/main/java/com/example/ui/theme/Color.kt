/*
 * Declares the app's colour palette as top-level Compose Color constants. Each one is built from a
 * 32-bit ARGB literal whose top byte is FF, so every colour is fully opaque. The Legal* values at
 * the end have no literals of their own. They reference Mohamy values, so editing a referenced
 * Mohamy literal also changes its alias.
 */
package com.example.ui.theme

import androidx.compose.ui.graphics.Color

// Mohamy colour palette.

val MohamyBlack = Color(0xFF11110F)
val MohamyBlackSoft = Color(0xFF171613)
val MohamyCharcoal = Color(0xFF211F1A)
val MohamyCharcoalSoft = Color(0xFF2A261F)
val MohamyInk = Color(0xFF141311)
val MohamySurface = Color(0xFF25211B)
val MohamySurfaceRaised = Color(0xFF312B23)
val MohamySurfaceSoft = Color(0xFF3A3228)
val MohamyGold = Color(0xFFD3A93B)
val MohamyGoldBright = Color(0xFFF0C75D)
val MohamyGoldDeep = Color(0xFF8F6A1E)
val MohamyWarmText = Color(0xFFF6F0E2)
val MohamyWarmTextSoft = Color(0xFFE5D9C4)
val MohamyMutedText = Color(0xFFB8AA94)
val MohamyBeige = Color(0xFFF0E6D2)
val MohamyBeigeSoft = Color(0xFFFBF6EC)
val MohamyIvory = Color(0xFFFFFBF2)
val MohamyDanger = Color(0xFF9E2B3C)
val MohamyDangerSoft = Color(0xFFFFE3E7)
val MohamySuccess = Color(0xFF1F7A53)
val MohamySuccessSoft = Color(0xFFDDF7EA)
val MohamyInfo = Color(0xFF2A5E83)
val MohamyInfoSoft = Color(0xFFDCEEFE)

/**
 * This has the same ARGB literal as MohamyBeigeSoft but is a separate constant, so changing either
 * one leaves the other as it was.
 */
val MohamyLightBackground = Color(0xFFFBF6EC)
val MohamyLightSurface = Color(0xFFFFFDF8)
val MohamyLightSurfaceAlt = Color(0xFFF7F1E6)
val MohamyLightHero = Color(0xFFF5EED8)
val MohamyLightHeroEnd = Color(0xFFFFF6E0)

val MohamyInkBlack = Color(0xFF121212)
val MohamyInkDark = Color(0xFF1F1B17)
val MohamyTextBrown = Color(0xFF4A4035)
val MohamyTextBrownSoft = Color(0xFF6B5E4E)
/**
 * This repeats MohamyGoldDeep's literal and stays independent of it in the same way.
 */
val MohamyGoldStrong = Color(0xFF8F6A1E)
val MohamyBorderGold = Color(0xFFE8DCC5)
val MohamyBorderGoldDark = Color(0xFFD4C4A5)

// Legal* names alias colours of the Mohamy palette.
val LegalNavyPrimary = MohamySurfaceRaised
val LegalGoldSecondary = MohamyGold
val LegalGoldLight = MohamyIvory
val LegalSlateDark = MohamyInk
val LegalNavy40 = MohamySurface
val LegalGold40 = MohamyGoldBright
/**
 * This is chained through LegalGoldLight, so it resolves to MohamyIvory.
 */
val LegalGrayLight = LegalGoldLight
val LegalGrayDark = MohamyMutedText
