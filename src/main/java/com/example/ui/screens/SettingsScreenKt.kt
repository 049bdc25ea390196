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
object `ComposableSingletons$SettingsScreenKt` {
    /**
     * RowScope lambdas fill button content slots. Plain () -> Unit lambdas fill dialog title and
     * text slots or field labels.
     */
    internal val `lambda$978247517`: @Composable RowScope.() -> Unit = {
        Text("تسجيل الخروج")
    }

    internal val `lambda$-1395124050`: @Composable RowScope.() -> Unit = {
        Text("إلغاء")
    }

    internal val `lambda$1171603913`: @Composable () -> Unit = {
        Text("تأكيد تسجيل الخروج")
    }

    internal val `lambda$-2043821336`: @Composable () -> Unit = {
        Text("سيحفظ التطبيق مساحة العمل الحالية محلياً ثم يعيدك إلى شاشة التفعيل. هل تريد المتابعة؟")
    }

    internal val `lambda$-841518636`: @Composable RowScope.() -> Unit = {
        Text("متابعة")
    }

    /**
     * This holds the same label as the other cancel lambdas but is a separate value, so editing it
     * changes only this dialog's button.
     */
    internal val `lambda$-1023960347`: @Composable RowScope.() -> Unit = {
        Text("إلغاء")
    }

    internal val `lambda$290384192`: @Composable () -> Unit = {
        Text("تحذير: استعادة نسخة احتياطية")
    }

    /**
     * This warning appears before a restore replaces current data. Its wording asks the user to
     * save a copy first.
     */
    internal val `lambda$-1651794273`: @Composable () -> Unit = {
        Text("ستستبدل البيانات الحالية بمحتوى ملف النسخة. أنصح بحفظ نسخة من البيانات الحالية أولاً. هل تريد المتابعة؟")
    }

    internal val `lambda$-1665200107`: @Composable RowScope.() -> Unit = {
        Text("إضافة البيانات")
    }

    internal val `lambda$-1847641818`: @Composable RowScope.() -> Unit = {
        Text("إلغاء")
    }

    internal val `lambda$-533297279`: @Composable () -> Unit = {
        Text("إضافة بيانات للعرض")
    }

    /**
     * The body text promises that demo data is added without deleting or replacing existing data.
     */
    internal val `lambda$1819491552`: @Composable () -> Unit = {
        Text("سيتم إدراج بيانات عرض وهمية داخل هذه المساحة المحلية دون حذف أو استبدال بياناتك الحالية.")
    }

    internal val `lambda$-2110492135`: @Composable () -> Unit = {
        Text("اسم المحامي")
    }

    internal val `lambda$-1753466302`: @Composable () -> Unit = {
        Text("اسم المكتب")
    }

    internal val `lambda$937497121`: @Composable () -> Unit = {
        Text("هاتف المكتب")
    }

    internal val `lambda$-666506752`: @Composable () -> Unit = {
        Text("رقم النقابة")
    }

    /**
     * This label marks the license server address field as an advanced setting.
     */
    internal val `lambda$-435961131`: @Composable () -> Unit = {
        Text("رابط سيرفر التراخيص (متقدم)")
    }

    internal val `lambda$872779569`: @Composable RowScope.() -> Unit = {
        Text("تفعيل")
    }

    /**
     * The 14dp padding applies inside the full width, so centred text wraps 14dp short of each
     * edge. The 18sp line height is 1.5 times the 12sp font size.
     */
    internal val `lambda$1394524346`: @Composable ColumnScope.() -> Unit = {
        Text(
            "بيانات القضايا والملفات تبقى محفوظة محلياً على جهازك.", modifier = Modifier.fillMaxWidth().padding(
                14.dp
            ), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 18.sp
        )
    }

    internal val `lambda$-115300093`: @Composable RowScope.() -> Unit = {
        Text("فهمت")
    }

    internal val `lambda$1070280476`: @Composable () -> Unit = {
        Text("حقوقي - شروط الاستخدام")
    }

    /**
     * Each paragraph is a separate Text so that spacedBy adds 10dp between them. All of them keep
     * the 13sp size with a 20sp line height.
     */
    internal val `lambda$-128454789`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                10.dp
            )
        ) {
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

    internal val `lambda$701516947`: @Composable RowScope.() -> Unit = {
        Text("إغلاق")
    }

    internal val `lambda$1293950810`: @Composable () -> Unit = {
        Text("عن التطبيق")
    }

    /**
     * horizontalAlignment only centres each child's box. The multi-line texts below also set
     * TextAlign.Center so their wrapped lines are centred too.
     */
    internal val `lambda$1809471259`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(
                10.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription means accessibility services skip this icon, so it adds no
            // spoken text.
            Icon(
                imageVector = Icons.Default.Copyright,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MohamyGold
            )
            Text(
                "MohamyPhone", color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold
            )
            Text(
                "إصدار 1.8.5 · بناء 17", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp
            )
            // This 6dp spacer sits between two 10dp arrangement gaps, so the gap before the
            // description is 10 + 6 + 10 = 26dp instead of 10dp.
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
            // The privacy summary lists the network uses shown to the user. Keep it in step with
            // what the app actually sends.
            Text(
                "القضايا والملفات الأصلية تبقى في مساحة التطبيق المحلية. يستخدم الاتصال الشبكي لتنشيط الحساب والتحقق من الترخيص والتحديثات، ويمكن للمساعد السحابي الاختياري إرسال ملخص نصي عند تفعيله. لا تُرفع ملفات القضايا الأصلية تلقائياً.",
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }

}
