/*
 * Holds fixed Arabic strings that the settings screen shows, each wrapped in a composable lambda
 * stored as a `val`. Every lambda is created once, when the object is first used, so callers pass
 * the same instance on each recomposition. The receiver type decides which slot a lambda fits:
 * `RowScope` ones match Material3 button content, plain ones match dialog title, text and field
 * label slots, and the `ColumnScope` one must run inside a `Column`. The lambdas share no state
 * and need no call order beyond running inside composition.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.ui.theme.MohamyGold

// Shared composable lambdas used by the settings screen (buttons, dialog titles/texts, field labels).
object ComposableSingletonsSettingsScreenKt {
    /**
     * The `RowScope` receiver matches the `content` parameter of Material3 buttons. The lambda
     * only draws the label; the click action belongs to whichever button receives it.
     */
    internal val logoutButton: @Composable RowScope.() -> Unit = {
        Text("تسجيل الخروج")
    }

    /**
     * Has the same text as `cancelRestoreButton` and `cancelDemoDataButton` but is a separate
     * value, so one dialog's wording can change without affecting the others.
     */
    internal val cancelLogoutButton: @Composable RowScope.() -> Unit = {
        Text("إلغاء")
    }

    internal val logoutConfirmTitle: @Composable () -> Unit = {
        Text("تأكيد تسجيل الخروج")
    }

    /**
     * The text tells the user that the workspace is saved locally before returning to the
     * activation screen. Changing that flow means updating this wording to match.
     */
    internal val logoutConfirmText: @Composable () -> Unit = {
        Text("سيحفظ التطبيق مساحة العمل الحالية محلياً ثم يعيدك إلى شاشة التفعيل. هل تريد المتابعة؟")
    }

    internal val confirmLogoutButton: @Composable RowScope.() -> Unit = {
        Text("متابعة")
    }

    internal val cancelRestoreButton: @Composable RowScope.() -> Unit = {
        Text("إلغاء")
    }

    internal val restoreWarningTitle: @Composable () -> Unit = {
        Text("تحذير: استعادة نسخة احتياطية")
    }

    /**
     * Warns that a restore replaces the current data and advises saving a copy first; the restore
     * itself is not triggered here.
     */
    internal val restoreWarningText: @Composable () -> Unit = {
        Text("ستستبدل البيانات الحالية بمحتوى ملف النسخة. أنصح بحفظ نسخة من البيانات الحالية أولاً. هل تريد المتابعة؟")
    }

    internal val addDemoDataButton: @Composable RowScope.() -> Unit = {
        Text("إضافة البيانات")
    }

    internal val cancelDemoDataButton: @Composable RowScope.() -> Unit = {
        Text("إلغاء")
    }

    internal val demoDataTitle: @Composable () -> Unit = {
        Text("إضافة بيانات للعرض")
    }

    /**
     * Promises that demo data is added without deleting or replacing existing records, so the
     * insert logic must keep that promise.
     */
    internal val demoDataText: @Composable () -> Unit = {
        Text("سيتم إدراج بيانات عرض وهمية داخل هذه المساحة المحلية دون حذف أو استبدال بياناتك الحالية.")
    }

    /**
     * Field labels use the plain `() -> Unit` shape, which matches the `label` slot of Material3
     * text fields.
     */
    internal val lawyerNameLabel: @Composable () -> Unit = {
        Text("اسم المحامي")
    }

    internal val officeNameLabel: @Composable () -> Unit = {
        Text("اسم المكتب")
    }

    internal val officePhoneLabel: @Composable () -> Unit = {
        Text("هاتف المكتب")
    }

    internal val barNumberLabel: @Composable () -> Unit = {
        Text("رقم النقابة")
    }

    /**
     * The label marks this field as advanced.
     */
    internal val licenseServerUrlLabel: @Composable () -> Unit = {
        Text("رابط سيرفر التراخيص (متقدم)")
    }

    internal val activateButton: @Composable RowScope.() -> Unit = {
        Text("تفعيل")
    }

    /**
     * `fillMaxWidth` plus `TextAlign.Center` centres the note across the whole row width. The
     * 14.dp padding applies on all four sides, and 18.sp line height gives the 12.sp text room
     * when it wraps.
     */
    internal val localDataNote: @Composable ColumnScope.() -> Unit = {
        Text(
            "بيانات القضايا والملفات تبقى محفوظة محلياً على جهازك.", modifier = Modifier.fillMaxWidth().padding(
                14.dp
            ), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 18.sp
        )
    }

    internal val termsUnderstoodButton: @Composable RowScope.() -> Unit = {
        Text("فهمت")
    }

    internal val termsTitle: @Composable () -> Unit = {
        Text("حقوقي - شروط الاستخدام")
    }

    /**
     * `spacedBy(10.dp)` puts gaps only between children: five `Text` items give four gaps, 40.dp
     * of spacing in total.
     */
    internal val termsText: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                10.dp
            )
        ) {
            // The opening paragraph uses `onSurface` while the bullets below use
            // `onSurfaceVariant`, making the summary stand out from the details.
            Text(
                "تطبيق MohamyPhone هو أداة محلية لإدارة القضايا والموكلين والمستندات. يساعدك في تنظيم العمل القانوني داخل مكتبك، ولا يقدم رأياً قانونياً نهائياً أو استشارة قضائية ملزمة.", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, lineHeight = 20.sp
            )
            Text(
                "• جميع بيانات القضايا والملفات تُحفظ محلياً على جهازك.", color =
                MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp
            )
            Text(
                "• التطبيق لا يقوم تلقائياً برفع ملفاتك أو قاعدة بياناتك إلى أي سيرفر.", color =
                MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp
            )
            Text(
                "• المستخدم مسؤول عن الاحتفاظ بنسخ احتياطية من بياناته المهمة.", color =
                MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp
            )
            Text(
                "• حقوق التطوير والتصميم محفوظة. يُمنع إعادة النشر أو البيع غير المصرح به.", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp
            )
        }
    }

    internal val closeAboutButton: @Composable RowScope.() -> Unit = {
        Text("إغلاق")
    }

    internal val aboutTitle: @Composable () -> Unit = {
        Text("عن التطبيق")
    }

    /**
     * `spacedBy` also wraps each `Spacer`, so each 6.dp `Spacer` separates its neighbours by 10 +
     * 6 + 10 = 26.dp, not 16.dp.
     */
    internal val aboutText: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(
                10.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null `contentDescription` marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Default.Copyright,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MohamyGold
            )
            Text(
                "MohamyPhone", color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold
            )
            // The version and build text is a literal and is not read from build configuration, so
            // it must be edited by hand on each release.
            Text(
                "إصدار 1.8.5 · بناء 17", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp
            )
            Spacer(
                Modifier.height(
                    6.dp
                )
            )
            Text(
                "نظام محلي لإدارة القضايا والموكلين والمستندات. صُمم ليعمل في بيئة عمل المحاماة دون الحاجة لإرسال البيانات الحساسة للسحابة.",
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
            Spacer(
                Modifier.height(
                    6.dp
                )
            )
            Text(
                "سياسة الخصوصية المختصرة:", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Bold
            )
            // The privacy summary lists every network use the app admits to: activation, licence
            // checks, updates, and an optional cloud assistant. Any new network feature makes this
            // text incomplete.
            Text(
                "القضايا والملفات الأصلية تبقى في مساحة التطبيق المحلية. يستخدم الاتصال الشبكي لتنشيط الحساب والتحقق من الترخيص والتحديثات، ويمكن للمساعد السحابي الاختياري إرسال ملخص نصي عند تفعيله. لا تُرفع ملفات القضايا الأصلية تلقائياً.",
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }

}
