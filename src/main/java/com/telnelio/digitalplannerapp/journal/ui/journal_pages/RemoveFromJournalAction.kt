/*
 * Removes the selected page from its journal through the fragment's pageMenuViewModel, then flips
 * the page menu dialog flag. With no selected page only the flag is flipped.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

import com.telnelio.digitalplannerapp.domain.models.Page

internal class RemoveFromJournalAction
    (private val selectedPage: MutableState<Page?>,
     private val pageMenuDialogState: MutableState<Boolean>,
     private val fragment: JournalPagesDialogFragment) : () -> Unit
{
    override fun invoke()
    {
        selectedPage.value?.apply {
            fragment.pageMenuViewModel.removeFromJournal(this.id)
        }
        pageMenuDialogState.value = !pageMenuDialogState.value
    }
}
