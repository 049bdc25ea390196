package com.example.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.data.CaseFile
import com.example.data.CaseSession
import com.example.data.Client
import com.example.data.LegalCase
import com.example.data.LegalTask
import com.example.ui.theme.MohamyBorderGold
import com.example.ui.theme.MohamyDanger
import com.example.ui.theme.MohamyDimens
import com.example.ui.theme.MohamyGold
import com.example.ui.theme.MohamySuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
private fun MohamyCard(
    modifier: Modifier,
    onClick: () -> Unit,
    accent: Color = MohamyGold,
    shape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(MohamyDimens.cardRadius),
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(vertical = MohamyDimens.space1 / 2).clickable(onClick = onClick),
        shape = shape,
        border = BorderStroke(1.dp, MohamyBorderGold),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            Box(Modifier.width(6.dp).fillMaxHeight().background(accent))
            Column(Modifier.padding(MohamyDimens.space2), verticalArrangement = Arrangement.spacedBy(4.dp)) { content() }
        }
    }
}

@Composable
private fun Line(text: String, strong: Boolean = false, color: Color = Color.Unspecified) {
    if (text.isBlank()) return
    Text(
        text,
        style = if (strong) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
        fontWeight = if (strong) FontWeight.Bold else null,
        color = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color,
    )
}

@Composable
fun CaseCard(legalCase: LegalCase, readinessScore: Int, readinessLabel: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val accent = when {
        readinessScore >= 80 -> MohamySuccess
        readinessScore >= 50 -> MohamyGold
        else -> MohamyDanger
    }
    MohamyCard(modifier, onClick, accent) {
        Line(legalCase.title, strong = true)
        Line("رقم ${legalCase.caseNumber} / ${legalCase.caseYear}")
        Line("الموكل: ${legalCase.clientName}")
        Line(listOf(legalCase.courtName, legalCase.courtCircle).filter { it.isNotBlank() }.joinToString(" - ").let { if (it.isBlank()) "" else "المحكمة: $it" })
        Line(if (legalCase.nextSessionDate.isBlank()) "لا توجد جلسة قادمة" else "الجلسة القادمة: ${legalCase.nextSessionDate}")
        Line("الجاهزية: $readinessScore% - $readinessLabel", color = accent)
    }
}

@Composable
fun ClientCard(client: Client, casesCount: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    MohamyCard(modifier, onClick) {
        Line(client.name, strong = true)
        Line(client.phone)
        Line("عدد القضايا: $casesCount", color = MaterialTheme.colorScheme.primary)
    }
}

@Composable
fun SessionCard(session: CaseSession, modifier: Modifier = Modifier, editSession: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    MohamyCard(modifier, editSession) {
        Line(session.title.ifBlank { session.caseTitle }, strong = true)
        Line("${session.date} ${session.time}".trim())
        Line(session.caseTitle.takeIf { session.title.isNotBlank() }.orEmpty())
        Line(listOf(session.court, session.courtCircle).filter { it.isNotBlank() }.joinToString(" - "))
        Line(session.requirements.let { if (it.isBlank()) "" else "المطلوب: $it" })
        Line(session.result.let { if (it.isBlank()) "" else "القرار: $it" })
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(MohamyDimens.space1), content = actions)
    }
}

@Composable
fun TaskCard(task: LegalTask, isOverdue: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    MohamyCard(modifier, onClick, if (isOverdue) MohamyDanger else MohamyGold) {
        Line(task.title, strong = true)
        Line(task.description)
        Line("الاستحقاق: ${task.dueDate}" + (task.caseTitle?.let { " | $it" } ?: ""))
        Line("${task.priority} ${task.status}".trim())
        if (isOverdue) Line("متأخرة", color = MohamyDanger)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(MohamyDimens.space1), content = actions)
    }
}

@Composable
fun FileDocumentCard(file: CaseFile, modifier: Modifier = Modifier, onClick: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    val accent = runCatching { Color(android.graphics.Color.parseColor(file.accentColorHex)) }.getOrDefault(MohamyGold)
    val shape = if (file.cardStyle == "rounded") RoundedCornerShape(MohamyDimens.cardRadius) else RectangleShape
    MohamyCard(modifier, onClick, accent, shape) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Description, null, Modifier.size(24.dp), tint = accent)
            Spacer(Modifier.width(MohamyDimens.space1))
            Line(file.fileName, strong = true)
        }
        Line(file.docType)
        Line(listOf(file.caseTitle, file.clientName).filter { it.isNotBlank() }.joinToString(" | "))
        Line(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(file.uploadDate)))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(MohamyDimens.space1), verticalAlignment = Alignment.CenterVertically, content = actions)
    }
}

@Composable
fun MohamyButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(MohamyDimens.buttonRadius),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
    ) {
        if (icon != null) {
            Icon(icon, null, Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
        }
        Text(text, fontWeight = FontWeight.Bold)
    }
}
