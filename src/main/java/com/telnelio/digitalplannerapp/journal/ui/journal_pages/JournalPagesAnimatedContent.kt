/*
 * Shows the page menu inside a dialog. The dismiss callback is built from the dialog state flag,
 * and the dialog body passes the journal, selected page, state flag, navigation controller and
 * fragment on to JournalPagesMenuContent.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page

@Composable
internal fun AnimatedVisibilityScope.JournalPagesAnimatedContent(
    pageMenuDialogState: MutableState<Boolean>,
    journal: Journal?,
    selectedPage: MutableState<Page?>,
    navController: NavController,
    fragment: JournalPagesDialogFragment
) {
    Dialog(
        onDismissRequest = remember(pageMenuDialogState) {
            TogglePageMenuDialog(pageMenuDialogState)
        }
    ) {
        JournalPagesMenuContent(
            journal,
            selectedPage,
            pageMenuDialogState,
            navController,
            fragment
        )
    }
}
