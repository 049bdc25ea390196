/*
 * Holds fixed pieces of search-screen UI as composable lambdas in an object, so each is created
 * once, when the object is first loaded, and reused by whatever composes it. None of the lambdas
 * reads parameters or state. Where a receiver scope is needed, the caller supplies it: a
 * ColumnScope for the header or a RowScope for the two button bodies. Colours come from the
 * theme's navy and gold values and from Color.Gray, and every label is fixed Arabic text.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.LegalGoldSecondary
import com.example.ui.theme.LegalNavyPrimary

// Static composable content shared by the search screen (headers, labels, icons and button bodies).
@Suppress("unused")
internal object ComposableSingletonsSearchScreenKt {
    /**
     * Although it has a ColumnScope receiver, it wraps its content in its own Column with 12 dp
     * padding. The title and subtitle therefore stack top-to-start whatever the caller's
     * arrangement. The 4 dp spacer separates the 20 sp extra-bold title from the 12 sp gray
     * subtitle.
     */
    internal val header: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Text(text = "البحث الموحد وكشاف المستندات 🔍", color = LegalNavyPrimary, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
                Spacer(modifier = Modifier
                    .height(height = 4.dp))
                Text(text = "ابحث محلياً وبالمطابقة العربية المعقدة تحت أي ملف قضية، عريضة، أو مستند مؤرشف.", color = Color.Gray, fontSize = 12.sp)
            })
    }

    /**
     * Plain text with no colour or size, so it takes whatever styling the host field gives
     * placeholders.
     */
    internal val queryPlaceholder: @Composable (() -> Unit) = {
        Text(text = "اكتب مسمى المستند، اسم الموكل، التصنيف، أو كلمات من قلب المستند...")
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative; every
     * icon in this object does the same.
     */
    internal val searchIcon: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = LegalGoldSecondary)
    }

    /**
     * Tinted gray, unlike the gold search icon.
     */
    internal val clearIcon: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.Gray)
    }

    internal val caseFilterLabel: @Composable (() -> Unit) = {
        Text(text = "اختر ملف القضية المستهدفة")
    }

    internal val clientFilterLabel: @Composable (() -> Unit) = {
        Text(text = "اختر اسم الموكل المستهدف")
    }

    /**
     * The leading numbers in this label and the next are part of the literal text, so reordering
     * the steps means editing both strings.
     */
    internal val documentCaseStepLabel: @Composable (() -> Unit) = {
        Text(text = "1. حدد القضية المرتبطة")
    }

    internal val documentStepLabel: @Composable (() -> Unit) = {
        Text(text = "2. اختر المستند الفردي للبحث فيه")
    }

    /**
     * This and the next five arrows are identical 14 dp icons kept as separate values. The
     * AutoMirrored icon flips when the layout direction is right-to-left, so it follows the
     * reading direction of the Arabic text.
     */
    internal val fileNameArrow: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
    }

    internal val caseArrow: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
    }

    internal val clientArrow: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
    }

    internal val docTypeArrow: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
    }

    internal val extractionStatusArrow: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
    }

    internal val excerptArrow: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
    }

    /**
     * The RowScope receiver means it is invoked inside a row, which places the 14 dp icon, a 4 dp
     * gap and the 11 sp label side by side.
     */
    internal val openFileButton: @Composable (RowScope.() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
        Spacer(modifier = Modifier
                .width(width = 4.dp))
        Text(text = "عرض وفتح الملف", fontSize = 11.sp)
    }

    /**
     * Uses the same icon size, gap and text size as openFileButton, so the two button bodies match
     * when shown together.
     */
    internal val saveAsNoteButton: @Composable (RowScope.() -> Unit) = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Notes, contentDescription = null, modifier = Modifier
                .size(size = 14.dp))
        Spacer(modifier = Modifier
                .width(width = 4.dp))
        Text(text = "حفظ كمذكرة بالدعوى", fontSize = 11.sp)
    }
}
