/*
 * Draws one entry of a lazy list of cases. It looks the case up by index, asks the view model for
 * its readiness score and label, and shows them in a full-width card with horizontal screen
 * padding. Clicking the card navigates to that case's details screen.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.example.data.AppViewModel
import com.example.data.LegalCase
import com.example.data.Screen
import com.example.ui.components.CaseCard
import com.example.ui.theme.MohamyDimens

/** بطاقة ملف في قائمة الملفات؛ الضغط عليها يفتح تفاصيل الملف. */
class CasesListItemContent(
    private val items: List<LegalCase>,
    private val viewModel: AppViewModel,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val lc = items[index]
        val modifier = Modifier.fillMaxWidth().padding(horizontal = MohamyDimens.screenHorizontal)
        val caseReadinessScore = viewModel.caseReadinessScore(lc)
        val caseReadinessLabel = viewModel.caseReadinessLabel(lc)
        CaseCard(lc, caseReadinessScore, caseReadinessLabel, modifier, {
            // The click navigates by the case's id, not by its list index.
            viewModel.navigateTo(Screen.CaseDetails(lc.id))
        })
    }
}
