/*
 * Draws one case session as a card whose Edit and Delete buttons act on that session through the
 * shared view model. The card's own edit callback and the Edit button both navigate to the same
 * add/edit screen for the session's id. Delete hands the whole session object to the view model.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.example.R
import com.example.data.AppViewModel
import com.example.data.CaseSession
import com.example.data.Screen
import com.example.ui.components.SessionCard
import com.example.ui.theme.MohamyDimens

/** List-item renderer for the case-sessions `LazyColumn` — a `SessionCard` with Edit/Delete actions. */
class SessionsListItemContent(
    private val items: List<CaseSession>,
    private val viewModel: AppViewModel,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within items, or the list read throws.
        val session = items[index]
        SessionCard(
            session = session,
            modifier = Modifier.padding(horizontal = MohamyDimens.screenHorizontal),
            editSession = { viewModel.navigateTo(Screen.SessionAddEdit(session.id)) },
            actions = {
                TextButton(
                    onClick = { viewModel.navigateTo(Screen.SessionAddEdit(session.id)) },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(R.string.edit),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                TextButton(
                    onClick = { viewModel.deleteSession(session) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ) {
                    Text(
                        text = stringResource(R.string.delete),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            },
        )
    }
}
