/*
 * Holds reusable composable lambdas: Arabic labels, decorative icons and icon-plus-text button
 * contents, ready to pass as slot content. Each value is created once inside the object, so
 * callers get the same lambda instance on every recomposition instead of building a new one.
 * Lambdas with a ColumnScope or RowScope receiver can only be invoked inside a Column or Row. No
 * state is shared; the only outside inputs are the theme colours LegalNavyPrimary and
 * LegalGrayLight.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.LegalGrayLight
import com.example.ui.theme.LegalNavyPrimary

// Composable lambda singletons
object ComposableSingletonsTemplatesScreenKt {
    //region Composable lambdas
    internal val header: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The title uses the navy theme colour at 20sp extra bold; spacedBy(6.dp) puts a fixed
            // 6dp gap between it and the description below.
            Text(
                "القوالب والصياغات القانونية",
                color = LegalNavyPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold
            )

            // The long gray 13sp description wraps within the column's 14dp padding rather than
            // widening it.
            Text(
                "القسم مخصص لتوليد مستندات بصياغة مصرية احترافية، ثم تعديلها يدويًا، ثم حفظها داخل التطبيق أو تصديرها.",
                color = Color.Gray,
                fontSize = 13.sp
            )
        }
    }

    /**
     * The placeholder lists sample document kinds to hint at what the search matches.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text("ابحث عن إنذار، مذكرة، عقد، طلب...")
    }

    /**
     * A null contentDescription makes accessibility services skip the icon, which fits here
     * because the search icon is decorative.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }

    /**
     * The background is applied before padding, so the 10dp padding falls inside the rounded gray
     * tile; reversing the two modifiers would shrink the tile to the icon's own bounds.
     */
    internal val templateIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    LegalGrayLight,
                    RoundedCornerShape(12.dp)
                )
                .padding(10.dp)
        ) {
            Icon(
                Icons.Default.Description,
                contentDescription = null,
                tint = LegalNavyPrimary
            )
        }
    }

    internal val relatedCaseLabel: @Composable () -> Unit = {
        Text("القضية المرتبطة")
    }

    internal val noRelatedCaseLabel: @Composable () -> Unit = {
        Text("بدون ربط بقضية")
    }

    /**
     * Icon, spacer and bold text sit side by side in the button's row; this spacer is 8dp, while
     * the other button contents use 6dp.
     */
    internal val generateButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Article, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("توليد المسودة القانونية", fontWeight = FontWeight.Bold)
    }

    internal val documentNameLabel: @Composable () -> Unit = {
        Text("اسم المستند")
    }

    internal val finalTextLabel: @Composable () -> Unit = {
        Text("نص المستند النهائي")
    }

    internal val finalTextIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Notes, contentDescription = null)
    }

    /**
     * The copy, save, share and view-file contents all follow the same layout of icon, 6dp spacer
     * and plain text.
     */
    internal val copyButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.ContentCopy, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("نسخ")
    }

    internal val saveButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Save, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("حفظ داخل التطبيق")
    }

    internal val shareButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Share, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("مشاركة")
    }

    internal val viewFileButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Visibility, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("عرض الملف")
    }
    //endregion
}
