/*
 * Opens the journal chooser for the selected page through a deep link carrying the page id and the
 * current journal id, then flips the page menu dialog flag.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.choose_journal.ui.ChooseJournalFragment
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page

internal class NavigateToChooseJournal
    (private val selectedPage: MutableState<Page?>,
     private val pageMenuDialogState: MutableState<Boolean>,
     private val navController: NavController,
     private val journal: Journal?) : () -> Unit
{
    override fun invoke()
    {
        // Without a selected page no navigation happens; a null journal passes a null journal id
        // into the deep link.
        selectedPage.value?.apply {
            val pageId = this.id
            navController.navigate(Uri.parse(ChooseJournalFragment.deepLinkWithArgs(pageId, journal?.id)))
        }

        pageMenuDialogState.value = !pageMenuDialogState.value
    }
}
