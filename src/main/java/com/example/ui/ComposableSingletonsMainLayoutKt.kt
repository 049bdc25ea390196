package com.example.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each lambda is held once in a val, so passing it as slot content reuses the same instance on
 * every recomposition. The RowScope lambdas fit row-laid slots such as button content. Colors from
 * MaterialTheme are read when the lambda runs, so they follow the current theme; one color is
 * fixed.
 */
internal object ComposableSingletonsMainLayoutKt {
  // -231034779
  internal val lambda231034779: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "أرشفة وتأكيد")
  
  } 

  // -1686582922
  internal val lambda1686582922: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "إلغاء", color = MaterialTheme.colorScheme.onSurfaceVariant)
  
  } 

  // -1680906287
  internal val lambda1680906287: (@Composable () -> Unit) =
  { 
    Text(text = "تأكيد استيراد وأرشفة مستند 📄", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, fontSize = 18.sp)
  
  } 

  // 330033573
  internal val lambda330033573: (@Composable () -> Unit) =
  { 
    Text(text = "أدخل نوع المستند يدوياً")
  
  } 

  // 1393222182
  internal val lambda1393222182: (@Composable () -> Unit) =
  { 
    Text(text = "مثال: شكوى، مراسلة، إقرار")
  
  } 

  // 990578884
  internal val lambda990578884: (@Composable () -> Unit) =
  { 
    Text(text = "بدون ربط بجلسة")
  
  } 

  // -1745324775
  internal val lambda1745324775: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "حسناً", color = MaterialTheme.colorScheme.primary)
  
  } 

  // 951740112
  internal val lambda951740112: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "حسناً", color = MaterialTheme.colorScheme.onPrimaryContainer)
  
  } 

  // -1179924975
  internal val lambda1179924975: (@Composable RowScope.() -> Unit) =
  { 
    Text(text = "إغلاق", color = Color(0xFFFFD8DE))
  
  } 
}
