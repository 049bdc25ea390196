/*
 * Keeps the assistant screen's composable lambdas as single stored values. An object's properties
 * are initialised once, so every caller gets the same lambda instance instead of a new one on each
 * recomposition. Most are icon or text slots handed to other composables. thinkingItem wraps
 * thinkingCardContent in a Card so a list can show a progress bubble.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.MohamySurfaceRaised

// Shared composable pieces used by the smart assistant screen.
internal object ComposableSingletonsSmartAssistantScreenKt {

  /**
   * The RowScope receiver lets this be passed straight to a slot that lays its content out in a
   * row, such as button content. The 8 dp padding sits inside that slot.
   */
  val addCaseButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      "\u0625\u0636\u0627\u0641\u0629 \u0642\u0636\u064a\u0629 \u062c\u062f\u064a\u062f\u0629",
      modifier = Modifier.padding(8.dp)
    )
  }

  /**
   * A null contentDescription marks the icon as decorative, so accessibility services skip it.
   */
  val folderIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Folder, contentDescription = null, tint = MohamySurfaceRaised)
  }

  /**
   * Its ColumnScope receiver matches the content parameter of Card, which is why thinkingItem can
   * hand it over directly.
   */
  val thinkingCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier.padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // No progress value is given, so the spinner runs indeterminately. The 16 dp size and 2 dp
      // stroke keep it small beside the 12 sp label.
      CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = MohamySurfaceRaised,
        strokeWidth = 2.dp
      )
      Text(
        "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u0641\u0643\u064a\u0631...",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp
      )
    }
  }

  // List item showing the progress card aligned to the start of the row
  val thinkingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.CenterStart
    ) {
      // Radii run topStart, topEnd, bottomEnd, bottomStart. Only the bottom-start corner is 4 dp
      // instead of 16 dp, so the bubble points toward the start edge it is aligned to.
      Card(
        shape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = thinkingCardContent
      )
    }
  }

  /**
   * Without a tint, the icon takes the surrounding content colour.
   */
  val closeIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.Close,
      contentDescription = "\u0625\u063a\u0644\u0627\u0642",
      modifier = Modifier.size(16.dp)
    )
  }

  val micIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.Mic,
      contentDescription = "\u062a\u062d\u062f\u062b",
      tint = MohamySurfaceRaised
    )
  }

  val questionPlaceholder: @Composable () -> Unit = {
    Text(
      "\u0627\u0633\u0623\u0644\u0646\u064a \u0639\u0646 \u0627\u0644\u0642\u0636\u064a\u0629...",
      fontSize = 14.sp
    )
  }

  /**
   * Shares its 16 dp size and onSurfaceVariant tint with bookmarkIcon, so the two actions match.
   * The description is what screen readers announce.
   */
  val copyIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.ContentCopy,
      contentDescription = "\u0646\u0633\u062e",
      modifier = Modifier.size(16.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }

  val bookmarkIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.BookmarkBorder,
      contentDescription = "\u062d\u0641\u0638",
      modifier = Modifier.size(16.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }
}
