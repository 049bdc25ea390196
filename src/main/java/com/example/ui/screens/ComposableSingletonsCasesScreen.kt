/*
 * Holds a fixed set of Compose UI fragments on one internal singleton object: icons, short Arabic
 * text labels, and rows that pair an icon with text. Each val is built once, when the object is
 * first accessed, so every read of a property returns the same lambda instance rather than a new
 * one. The receiver type decides where a fragment fits. RowScope lambdas suit row-shaped slots
 * such as Material3 Button content, ColumnScope ones suit column slots such as Card content, and
 * plain ones suit label, placeholder, icon or title slots. No fragment keeps mutable state; colors
 * come from fixed Color constants, two app theme colors, or the current MaterialTheme.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddAlarm
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DonutLarge
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonOutline
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.ui.theme.LegalGoldLight
import com.example.ui.theme.LegalNavyPrimary

/**
 * Kotlin initializes an object's properties in declaration order on first access, and none of them
 * reads another, so the members can be reordered freely.
 */
internal object ComposableSingletonsCasesScreen {

    /**
     * This icon carries a content description, so screen readers can announce it even when no
     * visible text sits beside it.
     */
    val addCaseIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "إضافة قضية")
    }

    /**
     * This label and the ones below it share the 10.sp size. Changing one size without the others
     * makes the row of small actions look uneven.
     */
    val caseSummaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "ملخص القضية", fontSize = 10.sp)
    }

    val missingDocsLabel: @Composable RowScope.() -> Unit = {
        Text(text = "مستندات ناقصة", fontSize = 10.sp)
    }

    val nextSessionLabel: @Composable RowScope.() -> Unit = {
        Text(text = "الجلسة القادمة", fontSize = 10.sp)
    }

    val openTasksLabel: @Composable RowScope.() -> Unit = {
        Text(text = "المهام المفتوحة", fontSize = 10.sp)
    }

    val suitableTemplatesLabel: @Composable RowScope.() -> Unit = {
        Text(text = "قوالب مناسبة", fontSize = 10.sp)
    }

    val checklistLabel: @Composable RowScope.() -> Unit = {
        Text(text = "قائمة التحقق", fontSize = 10.sp)
    }

    val sessionPrepLabel: @Composable RowScope.() -> Unit = {
        Text(text = "تجهيز الجلسة", fontSize = 10.sp)
    }

    val draftMemoLabel: @Composable RowScope.() -> Unit = {
        Text(text = "مسودة مذكرة", fontSize = 10.sp)
    }

    /**
     * Like the other "question" labels, this one is text only; which question is asked is decided
     * wherever the fragment is invoked, not here.
     */
    val readinessQuestionLabel: @Composable RowScope.() -> Unit = {
        Text(text = "سؤال: الجاهزية", fontSize = 10.sp)
    }

    val lastSessionLabel: @Composable RowScope.() -> Unit = {
        Text(text = "آخر جلسة", fontSize = 10.sp)
    }

    val discountQuestionLabel: @Composable RowScope.() -> Unit = {
        Text(text = "سؤال: الخصم", fontSize = 10.sp)
    }

    val shortfallQuestionLabel: @Composable RowScope.() -> Unit = {
        Text(text = "سؤال: النواقص", fontSize = 10.sp)
    }

    /**
     * This has no RowScope receiver, so it fits a plain `() -> Unit` slot such as a text field
     * placeholder, but not a Button content slot.
     */
    val searchFilesPlaceholder: @Composable () -> Unit = {
        Text("ابحث داخل ملفات القضية...")
    }

    val searchFilesLabel: @Composable RowScope.() -> Unit = {
        Text(text = "بحث في الملفات", fontSize = 10.sp)
    }

    val openTemplatesLabel: @Composable RowScope.() -> Unit = {
        Text(text = "فتح القوالب", fontSize = 10.sp)
    }

    /**
     * The ColumnScope receiver means this can only be invoked inside a column-shaped slot. The
     * 12.dp padding on all sides gives the label its own inset, independent of the container.
     */
    val caseMemoTabLabel: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "مذكرة القضية",
            modifier = Modifier.padding(12.dp),
            fontSize = 13.sp
        )
    }

    /**
     * The icon's content description is null, so accessibility services skip it and announce only
     * the text. The 4.dp spacer keeps the icon off the label in either layout direction.
     */
    val addSessionButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.AddAlarm,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "إضافة جلسة")
    }

    /**
     * The color is read from MaterialTheme at composition time, so it follows the active color
     * scheme. deleteLabelRed and deleteFeeRecordLabel instead hard-code Color.Red.
     */
    val deleteLabelError: @Composable RowScope.() -> Unit = {
        Text(text = "حذف", color = MaterialTheme.colorScheme.error)
    }

    val addTaskButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "إضافة مهمة")
    }

    val importDocumentButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.CloudUpload,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "استيراد مستند")
    }

    /**
     * The fixed red tint overrides whatever content color the enclosing button or container
     * supplies.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "حذف",
            tint = Color.Red
        )
    }

    /**
     * Fixed navy, 18.sp bold text, styled the same as aiAssistantHeader, so the two headers match
     * when shown in similar dialogs.
     */
    val documentDataHeader: @Composable () -> Unit = {
        Text(
            text = "بيانات وأرشفة المستند 📄",
            color = LegalNavyPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Gray 11.sp bold text is a caption style, smaller than the 18.sp headers above it.
     */
    val originalDocumentNameLabel: @Composable () -> Unit = {
        Text(
            text = "اسم المستند الأصلي",
            color = Color.Gray,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * A plain lambda with no receiver, sized by the default text style, so it fits a multi-line
     * text field placeholder.
     */
    val documentContentHint: @Composable () -> Unit = {
        Text("اكتب محتوى المستند أو كلمات وملاحظات هامة للبحث عنها لاحقاً...")
    }

    /**
     * The icon is forced to 16.dp. With the 4.dp spacer, the text starts 20.dp after the row's
     * leading edge. openFileButton uses the same geometry.
     */
    val saveIndexButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Save,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("حفظ وتحديث كشاف البحث اليدوي")
    }

    /**
     * Text only, with no size or color set, so it inherits the style of the slot it is placed in.
     */
    val restoreDefaultIdentityButton: @Composable RowScope.() -> Unit = {
        Text("استعادة الهوية الافتراضية")
    }

    /**
     * The auto-mirrored icon flips horizontally when the layout direction is right-to-left, so the
     * arrow points the reading way.
     */
    val openFileButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("عرض وفتح الملف")
    }

    /**
     * Dark gray marks this as a secondary action next to colored buttons.
     */
    val closeLabel: @Composable RowScope.() -> Unit = {
        Text("إغلاق", color = Color.DarkGray)
    }

    /**
     * Unlike the other icon-and-text rows, this icon keeps a content description. A screen reader
     * therefore announces both the icon and the text.
     */
    val editTemplateButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Create,
            contentDescription = "صياغة"
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("صياغة نموذج")
    }

    /**
     * This and the Word and PDF labels are bare text, so they inherit font and color from their
     * button.
     */
    val copyTextButton: @Composable RowScope.() -> Unit = {
        Text("نسخ النص")
    }

    val wordLabel: @Composable RowScope.() -> Unit = {
        Text("Word")
    }

    val pdfLabel: @Composable RowScope.() -> Unit = {
        Text("PDF")
    }

    /**
     * deleteFeeRecordLabel is identical to this one. A change to one does not reach the other.
     */
    val deleteLabelRed: @Composable RowScope.() -> Unit = {
        Text("حذف", color = Color.Red)
    }

    /**
     * A long hint for a free-text field; it sets no max lines here, so wrapping depends on the
     * field it is placed in.
     */
    val caseMemoHint: @Composable () -> Unit = {
        Text("أكتب ملاحظاتك، مرافعاتك وأقوالك بالدعوى وسيقوم التطبيق بحفظها تلقائياً بالملف هنا...")
    }

    /**
     * These six one-line labels have no receiver, so each fits a text field label slot.
     */
    val recordTitleLabel: @Composable () -> Unit = { Text("عنوان السجل") }
    val totalLabel: @Composable () -> Unit = { Text("الإجمالي") }
    val paidLabel: @Composable () -> Unit = { Text("المدفوع") }
    /**
     * The label shows the expected date pattern only; nothing here parses or checks the entered
     * value.
     */
    val dueDateLabel: @Composable () -> Unit = { Text("تاريخ الاستحقاق YYYY-MM-DD") }
    val currencyLabel: @Composable () -> Unit = { Text("العملة") }
    val notesLabel: @Composable () -> Unit = { Text("ملاحظات") }

    /**
     * Text with no color set takes the content color of its button.
     */
    val saveFeeRecordButton: @Composable RowScope.() -> Unit = {
        Text("حفظ سجل الأتعاب")
    }

    val deleteFeeRecordLabel: @Composable RowScope.() -> Unit = {
        Text("حذف", color = Color.Red)
    }

    /**
     * Same navy, 18.sp, bold styling as documentDataHeader.
     */
    val aiAssistantHeader: @Composable () -> Unit = {
        Text(
            text = "المساعد القضائي الذكي 🤖",
            color = LegalNavyPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    val openFileLabel: @Composable RowScope.() -> Unit = {
        Text("فتح الملف")
    }

    /**
     * Navy text fits a low-emphasis button whose default content color would otherwise apply.
     */
    val saveAsNoteButton: @Composable RowScope.() -> Unit = {
        Text("حفظ كملاحظة", color = LegalNavyPrimary)
    }

    val reviewedLabel: @Composable RowScope.() -> Unit = {
        Text("تمت المراجعة")
    }

    /**
     * The sizes here are larger than in saveIndexButton: an 18.dp icon plus an 8.dp spacer puts
     * the 13.sp text 26.dp from the row's start.
     */
    val attachDocumentButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.CloudUpload,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "إرفاق مستند", fontSize = 13.sp)
    }

    /**
     * The ColumnScope receiver lets this fill a Card-style content slot. The inner Row supplies
     * its own 16.dp padding.
     */
    val caseFormCard: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is measured first. Without a weight on the text, the Row gives the text
            // whatever width is left after the icon and the 8.dp spacer.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                tint = Color.Red
            )
            // Center vertical alignment keeps the icon level with the middle of the warning, even
            // when the text wraps to several lines.
            Spacer(modifier = Modifier.width(8.dp))
            // Red bold 13.sp text makes the warning stand out. The fragment only displays it;
            // blocking the save happens wherever this is shown.
            Text(
                text = "تنبيه: يجب إضافة موكل أولاً لربط القضية به قبل الحفظ والمتابعة.",
                color = Color.Red,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * From here on, the text labels and navy-tinted icons come in pairs that fit a text field's
     * label and leading icon slots.
     */
    val linkedClientLabel: @Composable () -> Unit = {
        Text(text = "الموكل المرتبط بالقضية")
    }

    /**
     * The icon has a null description and a fixed navy tint, so it reads as decoration beside its
     * label. The icons that follow repeat this pattern.
     */
    val personIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Person, contentDescription = null, tint = LegalNavyPrimary)
    }

    val caseTitleLabel: @Composable () -> Unit = {
        Text(text = "موضوع الدعوى / عنوان القضية (مطلوب)")
    }

    val titleIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Title, contentDescription = null, tint = LegalNavyPrimary)
    }

    val caseNumberLabel: @Composable () -> Unit = {
        Text(text = "رقم القضية")
    }

    val numbersIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Numbers, contentDescription = null, tint = LegalNavyPrimary)
    }

    val appealYearLabel: @Composable () -> Unit = {
        Text(text = "سنة الاستئناف")
    }

    val dateRangeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.DateRange, contentDescription = null, tint = LegalNavyPrimary)
    }

    val opponentNameLabel: @Composable () -> Unit = {
        Text(text = "اسم الخصم بالدفاع")
    }

    val personOutlineIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.PersonOutline, contentDescription = null, tint = LegalNavyPrimary)
    }

    val courtLabel: @Composable () -> Unit = {
        Text(text = "المحكمة المختصة")
    }

    val accountBalanceIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.AccountBalance, contentDescription = null, tint = LegalNavyPrimary)
    }

    val circuitLabel: @Composable () -> Unit = {
        Text(text = "الدائرة")
    }

    val donutLargeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.DonutLarge, contentDescription = null, tint = LegalNavyPrimary)
    }

    val caseTypeLabel: @Composable () -> Unit = {
        Text(text = "نوع القضية")
    }

    val categoryIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Category, contentDescription = null, tint = LegalNavyPrimary)
    }

    /**
     * This label and the example text that follows are both plain lambdas, so they can serve as a
     * field's label and placeholder.
     */
    val addCustomCategoryLabel: @Composable () -> Unit = {
        Text(text = "إضافة تصنيف مخصص")
    }

    val customCategoryExample: @Composable () -> Unit = {
        Text(text = "مثال: أحوال شخصية دولي")
    }

    /**
     * The RowScope receiver ties this short text to a button content slot, unlike the plain labels
     * around it.
     */
    val addButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "إضافة")
    }

    val priorityLabel: @Composable () -> Unit = {
        Text(text = "درجة الأهمية / الأولوية")
    }

    val priorityIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.PriorityHigh, contentDescription = null, tint = LegalNavyPrimary)
    }

    val summaryLabel: @Composable () -> Unit = {
        Text(text = "ملخص وموجز ووقائع الدعوى")
    }

    val notesIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Notes, contentDescription = null, tint = LegalNavyPrimary)
    }

    /**
     * White text and a gold icon tint are set explicitly, overriding the button's content color.
     * Both stay the same whatever the button's container color is.
     */
    val saveCaseFileButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Save,
            contentDescription = null,
            tint = LegalGoldLight
          )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "حفظ ملف القضية بالمكتب",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
