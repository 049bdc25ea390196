/*
 * Holds the tasks screen's fixed slot content as read-only composable lambdas in one object, so
 * each property is created once, on first access of the object, and every read hands back that
 * same lambda instance. A screen passes them into component slots such as tabs, field labels,
 * leading icons, placeholders and buttons, where they draw only a Text or an Icon. They share no
 * mutable state and need no call order beyond being invoked inside composition. The save button
 * content has a RowScope receiver, so it can only run in a row-shaped slot, where it lines up an
 * icon, an 8 dp spacer and bold white 16 sp text.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Subject
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.LegalGoldLight
import com.example.ui.theme.LegalNavyPrimary

// Static composable content shared by the tasks screen.
object ComposableSingletonsTasksScreenKt {
    /**
     * Text is given no style arguments, so the escaped string takes its look from the surrounding
     * tab and the theme.
     */
    internal val openTasksTab: @Composable () -> Unit = {
        Text("\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0641\u062a\u0648\u062d\u0629")
    }

    internal val finishedTasksTab: @Composable () -> Unit = {
        Text("\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0646\u062a\u0647\u064a\u0629")
    }

    internal val titleLabel: @Composable () -> Unit = {
        Text("\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u0647\u0645\u0629 / \u0627\u0644\u0645\u062a\u0637\u0644\u0628 \u0627\u0644\u0645\u0643\u062a\u0628\u064a (\u0645\u0637\u0644\u0648\u0628)")
    }

    /**
     * A null contentDescription leaves the icon out of accessibility reading. The tint is the
     * fixed LegalNavyPrimary colour, so it does not change with MaterialTheme.
     */
    internal val titleIcon: @Composable () -> Unit = {
        Icon(Icons.Default.TaskAlt, contentDescription = null, tint = LegalNavyPrimary)
    }

    internal val dueDateLabel: @Composable () -> Unit = {
        Text("\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0627\u0633\u062a\u062d\u0642\u0627\u0642 (YYYY-MM-DD)")
    }

    internal val dueDateIcon: @Composable () -> Unit = {
        Icon(Icons.Default.DateRange, contentDescription = null, tint = LegalNavyPrimary)
    }

    /**
     * Sample value in the same YYYY-MM-DD shape that dueDateLabel spells out; it is hint text only
     * and nothing here parses it.
     */
    internal val dueDatePlaceholder: @Composable () -> Unit = {
        Text("2026-06-15")
    }

    internal val linkedCaseLabel: @Composable () -> Unit = {
        Text("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0645\u0644\u0641 \u062f\u0639\u0648\u0649 \u0645\u062d\u062f\u062f\u0629 (\u0627\u062e\u062a\u064a\u0627\u0631\u064a)")
    }

    internal val linkedCaseIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Folder, contentDescription = null, tint = LegalNavyPrimary)
    }

    internal val priorityLabel: @Composable () -> Unit = {
        Text("\u0623\u0648\u0644\u0648\u064a\u0629 \u0627\u0644\u0645\u0647\u0645\u0629")
    }

    internal val descriptionLabel: @Composable () -> Unit = {
        Text("\u0634\u0631\u062d \u0648\u062a\u0648\u0635\u064a\u0641 \u0627\u0644\u0645\u0647\u0645\u0629 \u0627\u0644\u0642\u0627\u0646\u0648\u0646\u064a\u0629 \u0628\u0627\u0644\u062a\u0641\u0635\u064a\u0644")
    }

    internal val descriptionIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Subject, contentDescription = null, tint = LegalNavyPrimary)
    }

    /**
     * Unlike the field icons, this one carries a contentDescription and sets no tint, so it takes
     * the content colour of the container it is placed in.
     */
    internal val addTaskIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Add, contentDescription = "\u0645\u0647\u0645\u0629 \u062c\u062f\u064a\u062f\u0629")
    }

    /**
     * The tint is read from MaterialTheme.colorScheme during composition, so it follows the active
     * theme.
     */
    internal val editIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Edit,
            contentDescription = "\u062a\u0639\u062f\u064a\u0644",
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * Uses the theme's error colour, which keeps the delete action visually apart from the
     * primary-tinted edit icon.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.DeleteOutline,
            contentDescription = "\u062d\u0630\u0641",
            tint = MaterialTheme.colorScheme.error,
        )
    }

    // Content of the save button.
    internal val saveTaskButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Save, contentDescription = null, tint = LegalGoldLight)
        Spacer(Modifier.width(8.dp))
        Text(
            "\u062d\u0641\u0638 \u0648\u0625\u062f\u0631\u0627\u062c \u0643\u0637\u0644\u0628 \u0628\u0627\u0644\u0645\u0643\u062a\u0628",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
