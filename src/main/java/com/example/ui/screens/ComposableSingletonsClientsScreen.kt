package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.LegalGoldLight
import com.example.ui.theme.LegalGrayLight
import com.example.ui.theme.LegalNavyPrimary

// Shared, capture-free content slots used by the clients screen.
internal object `ComposableSingletons$ClientsScreenKt` {
  /**
   * This icon stands alone with no text beside it, so its contentDescription is the only label a
   * screen reader gets.
   */
  internal val `lambda$697769138`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "إضافة موكل",
      )
  }

  internal val `lambda$1503895111`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = "تعديل البيانات",
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "تعديل البيانات", color = LegalNavyPrimary, fontWeight = FontWeight.Bold)
  }

  internal val `lambda$-1123775031`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "حذف الموكل",
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "حذف الموكل", fontWeight = FontWeight.Bold)
  }

  /**
   * The description is null because the Text in the same row already names the action, so a screen
   * reader does not announce it twice.
   */
  internal val `lambda$117041891`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Description,
        contentDescription = null,
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "تصدير كشف حساب (PDF)", fontWeight = FontWeight.Bold)
  }

  internal val `lambda$1449225284`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Call,
        contentDescription = "اتصال",
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "اتصال سريع بالموكل")
  }

  internal val `lambda$-852811923`: @Composable () -> Unit = {
    Text(text = "عنوان سجل التواصل")
  }

  internal val `lambda$-1617453340`: @Composable () -> Unit = {
    Text(text = "تفاصيل المكالمة أو الزيارة أو الملاحظة")
  }

  internal val `lambda$-1362662114`: @Composable () -> Unit = {
    Text(text = "ربط بقضية")
  }

  internal val `lambda$-446326382`: @Composable () -> Unit = {
    Text(text = "بدون ربط بقضية")
  }

  /**
   * The description is null here for the same reason: the row's Text already gives the spoken
   * label.
   */
  internal val `lambda$-1002506813`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Save,
        contentDescription = null,
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "حفظ سجل التواصل", fontWeight = FontWeight.Bold)
  }

  /**
   * Only red text is shown, with no icon, so the color alone sets this action apart.
   */
  internal val `lambda$-257471341`: @Composable RowScope.() -> Unit = {
    Text(text = "حذف السجل", color = Color.Red)
  }

  /**
   * Clip comes before background so the gray fill is painted inside the 40.dp circle; with the
   * order swapped, a square fill would show behind the round clip.
   */
  internal val `lambda$1983082589`: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(size = 40.dp).clip(shape = CircleShape).background(color =
            LegalGrayLight),
        contentAlignment = Alignment.Center,
      ) {
        Icon(
          imageVector = Icons.Default.AccountTree,
          contentDescription = null,
          tint = LegalNavyPrimary,
        )
      }
  }

  internal val `lambda$2038125398`: @Composable () -> Unit = {
    Text(text = "اسم الموكل بالكامل (مطلوب)")
  }

  /**
   * The leading icons that follow all use a null description, since the label slot next to each
   * one already names the field.
   */
  internal val `lambda$-1651067116`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Person,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val `lambda$496217933`: @Composable () -> Unit = {
    Text(text = "رقم الهاتف (مطلوب)")
  }

  internal val `lambda$-1469768821`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Phone,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val `lambda$729752300`: @Composable () -> Unit = {
    Text(text = "حالة الموكل")
  }

  internal val `lambda$-873706582`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Warning,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val `lambda$-206377906`: @Composable () -> Unit = {
    Text(text = "البريد الإلكتروني للموكل")
  }

  internal val `lambda$2122602636`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Email,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val `lambda$-908973745`: @Composable () -> Unit = {
    Text(text = "رقم البطاقة (الرقم القومي)")
  }

  internal val `lambda$1420006797`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Fingerprint,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val `lambda$-1611569584`: @Composable () -> Unit = {
    Text(text = "العنوان السكني للموكل")
  }

  internal val `lambda$717410958`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.LocationOn,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val `lambda$1980801873`: @Composable () -> Unit = {
    Text(text = "ملاحظات إضافية")
  }

  /**
   * The auto-mirrored icon flips in right-to-left layouts, matching the direction of the Arabic
   * labels.
   */
  internal val `lambda$14815119`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Notes,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  /**
   * The gold icon tint and white text set this row apart from the navy icons used in the form
   * fields above.
   */
  internal val `lambda$-704942420`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Save,
        contentDescription = null,
        tint = LegalGoldLight,
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(
      text = "حفظ بيانات الموكل",
      color = Color.White,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
    )
  }
}
