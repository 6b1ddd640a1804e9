/*
 * Builds the page menu actions and passes them to MenuScreen, together with a full-width modifier
 * and 20 dp rounded corners. Every action is built from the same selected page and dialog state
 * flag, so all of them share one selection state and one dialog flag.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.MenuScreen

@Composable
internal fun JournalPagesMenuContent(
    journal: Journal?,
    selectedPage: MutableState<Page?>,
    pageMenuDialogState: MutableState<Boolean>,
    navController: NavController,
    fragment: JournalPagesDialogFragment
) {

    val boxModifier = Modifier.fillMaxWidth()
    // The top menu button shows only when a journal was passed in. A null journal hides it.
    val isTopMenuButtonVisible = journal != null
    val popUpMenuToJournalOnClickFn =
        NavigateToChooseJournal(selectedPage, pageMenuDialogState, navController, journal)
    val expandJournalPagesCallback =
        RemoveFromJournalAction(selectedPage, pageMenuDialogState, fragment)
    val collapseJournalPagesCallback =
        DeletePageAction(selectedPage, pageMenuDialogState, fragment)
    // Only this callback is remembered, keyed on both state objects. The three built above are
    // created anew on every recomposition.
    val popupmenuOnClickFn = remember(selectedPage, pageMenuDialogState) {
        ClearSelectedPageAndToggle(selectedPage, pageMenuDialogState)
    }

    MenuScreen(
        boxModifier,
        isTopMenuButtonVisible,
        popUpMenuToJournalOnClickFn,
        expandJournalPagesCallback, collapseJournalPagesCallback, popupmenuOnClickFn,
        RoundedCornerShape(20.dp)
    )
}
