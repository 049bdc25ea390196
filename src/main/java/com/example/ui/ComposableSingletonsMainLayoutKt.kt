/*
 * Holds fixed composable lambdas that each render one Text, for use as button, title, label and
 * placeholder slots. Each val is created once when the object is initialised, so every read
 * returns the same lambda instance instead of a new one per recomposition.
 */
package com.example.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsMainLayoutKt {
  /**
   * The RowScope receiver matches the content slot of Material 3 buttons, so the button lambdas
   * here fit that slot directly.
   */
  internal val confirmImportButton: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "أرشفة وتأكيد")
  
  } 

  internal val cancelImportButton: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "إلغاء", color = MaterialTheme.colorScheme.onSurfaceVariant)
  
  } 

  /**
   * Title is the only entry with explicit size and weight; the others take the surrounding text
   * style.
   */
  internal val importDialogTitle: (@Composable () -> Unit) =
  { 
    Text(text = "تأكيد استيراد وأرشفة مستند 📄", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, fontSize = 18.sp)
  
  } 

  internal val docTypeLabel: (@Composable () -> Unit) =
  { 
    Text(text = "أدخل نوع المستند يدوياً")
  
  } 

  internal val docTypePlaceholder: (@Composable () -> Unit) =
  { 
    Text(text = "مثال: شكوى، مراسلة، إقرار")
  
  } 

  internal val noSessionLabel: (@Composable () -> Unit) =
  { 
    Text(text = "بدون ربط بجلسة")
  
  } 

  internal val infoOkButton: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "حسناً", color = MaterialTheme.colorScheme.primary)
  
  } 

  /**
   * Same label text as infoOkButton; the two differ only in which theme colour role they use.
   */
  internal val successOkButton: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "حسناً", color = MaterialTheme.colorScheme.onPrimaryContainer)
  
  } 

  /**
   * Uses a fixed colour value rather than a theme role, so it does not change with the active
   * colour scheme.
   */
  internal val errorCloseButton: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "إغلاق", color = Color(0xFFFFD8DE))
  
  } 
}
