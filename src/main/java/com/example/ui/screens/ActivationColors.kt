package com.example.ui.screens

import androidx.compose.ui.graphics.Color

/** ألوان عناصر شاشة التفعيل: الحدود، التلميحات، الملاحظات والنصوص. */
internal data class ActivationColors(
    val cardBorder: Color,
    val fieldBorder: Color,
    val fieldFocus: Color,
    val hintBackground: Color,
    val hintText: Color,
    val noteBackground: Color,
    val noteText: Color,
    val bodyText: Color,
    val labelText: Color,
)
