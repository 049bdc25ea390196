/*
 * Wraps a composable column body as a function object: invoke passes the view model, the case and
 * its five mutable states, followed by the column scope, composer and change flags, to
 * caseDetailsContent and returns its result unchanged.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.example.data.AppViewModel
import com.example.data.LegalCase

/** محتوى عمود تفاصيل الملف؛ يمرّر الملف وحالاته إلى الدالة التي ترسمه. */
class CaseDetailsContentLambda(
    val viewModel: AppViewModel,
    val legalCase: LegalCase,
    val tabState: MutableState<*>,
    val fileQueryState: MutableState<*>,
    val answerState: MutableState<*>,
    val openFileState: MutableState<*>,
    val memoState: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Any? {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Any? {
        // The states come before scope, composer and changed here, matching the order
        // caseDetailsContent takes them.
        return caseDetailsContent(viewModel, legalCase, tabState, fileQueryState, answerState, openFileState, memoState, scope, composer, changed)
    }
}
