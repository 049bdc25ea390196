/*
 * Holds ready-made pieces of composable content (labels, leading icons and button rows) for the
 * clients screen's text fields, dialogs and buttons. Each value is a lambda built once when the
 * object is first touched, and none reads outside state, so the same instance can be handed to a
 * slot parameter on every recomposition. Label and icon slots take no receiver, while button
 * contents take a RowScope receiver so they can be passed as a button's row content. Colors come
 * from the app theme values, plus Color.Red and Color.White.
 */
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
internal object ComposableSingletonsClientsScreen {
  /**
   * Icon-only content with a spoken description, since there is no text beside it for screen
   * readers to announce.
   */
  internal val addClientIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "إضافة موكل",
      )
  }

  /**
   * Button rows below follow one pattern: icon, then an 8 dp Spacer, then the label, laid out left
   * to right in the receiving row. Here the label is forced to LegalNavyPrimary instead of the
   * button's content color.
   */
  internal val editClientButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = "تعديل البيانات",
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "تعديل البيانات", color = LegalNavyPrimary, fontWeight = FontWeight.Bold)
  }

  /**
   * Neither icon nor text sets a color, so both take the content color supplied by the enclosing
   * button.
   */
  internal val deleteClientButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "حذف الموكل",
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "حذف الموكل", fontWeight = FontWeight.Bold)
  }

  /**
   * A null contentDescription leaves the icon out of accessibility output, so only the text is
   * announced.
   */
  internal val exportStatementButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Description,
        contentDescription = null,
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "تصدير كشف حساب (PDF)", fontWeight = FontWeight.Bold)
  }

  /**
   * The label has no weight or color, so it shows in the button's default text style.
   */
  internal val callClientButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Call,
        contentDescription = "اتصال",
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "اتصال سريع بالموكل")
  }

  /**
   * Plain Text lambdas like this one fill the label slot of an input field.
   */
  internal val interactionTitleLabel: @Composable () -> Unit = {
    Text(text = "عنوان سجل التواصل")
  }

  internal val interactionDetailsLabel: @Composable () -> Unit = {
    Text(text = "تفاصيل المكالمة أو الزيارة أو الملاحظة")
  }

  internal val relatedCaseLabel: @Composable () -> Unit = {
    Text(text = "ربط بقضية")
  }

  internal val noRelatedCaseLabel: @Composable () -> Unit = {
    Text(text = "بدون ربط بقضية")
  }

  /**
   * Same icon as saveClientButton, but with no tint it uses the button's content color.
   */
  internal val saveInteractionButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Save,
        contentDescription = null,
      )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = "حفظ سجل التواصل", fontWeight = FontWeight.Bold)
  }

  /**
   * Red is set directly, so it stays red whatever content color the surrounding button provides.
   */
  internal val deleteInteractionLabel: @Composable RowScope.() -> Unit = {
    Text(text = "حذف السجل", color = Color.Red)
  }

  /**
   * A 40 dp circular badge. clip comes before background, so the gray fill is drawn only inside
   * the circle; with the order reversed, the square corners would be painted.
   */
  internal val interactionIcon: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(size = 40.dp).clip(shape = CircleShape).background(color =
            LegalGrayLight),
        contentAlignment = Alignment.Center,
      ) {
        // Centered by the Box's contentAlignment and tinted navy so it stands out on the gray
        // circle.
        Icon(
          imageVector = Icons.Default.AccountTree,
          contentDescription = null,
          tint = LegalNavyPrimary,
        )
      }
  }

  /**
   * The field slots that follow come in label and icon pairs. Each icon is tinted LegalNavyPrimary
   * and has no description, because the matching label already names the field.
   */
  internal val nameLabel: @Composable () -> Unit = {
    Text(text = "اسم الموكل بالكامل (مطلوب)")
  }

  internal val nameIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Person,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val phoneLabel: @Composable () -> Unit = {
    Text(text = "رقم الهاتف (مطلوب)")
  }

  internal val phoneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Phone,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  /**
   * Paired with a Warning glyph in statusIcon.
   */
  internal val statusLabel: @Composable () -> Unit = {
    Text(text = "حالة الموكل")
  }

  internal val statusIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Warning,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val emailLabel: @Composable () -> Unit = {
    Text(text = "البريد الإلكتروني للموكل")
  }

  internal val emailIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Email,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val nationalIdLabel: @Composable () -> Unit = {
    Text(text = "رقم البطاقة (الرقم القومي)")
  }

  internal val nationalIdIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Fingerprint,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val addressLabel: @Composable () -> Unit = {
    Text(text = "العنوان السكني للموكل")
  }

  internal val addressIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.LocationOn,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  internal val notesLabel: @Composable () -> Unit = {
    Text(text = "ملاحظات إضافية")
  }

  /**
   * The AutoMirrored variant is flipped horizontally when the layout direction is right-to-left,
   * unlike the Default icons used elsewhere here.
   */
  internal val notesIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Notes,
        contentDescription = null,
        tint = LegalNavyPrimary,
      )
  }

  /**
   * Unlike the other buttons, this one sets a gold icon tint and white 16 sp text itself. Its look
   * therefore does not follow the button's content color, and the button needs a background dark
   * enough for white text.
   */
  internal val saveClientButton: @Composable RowScope.() -> Unit = {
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
