/*
 * Deletes the selected page through the fragment's pageMenuViewModel and then flips the page menu
 * dialog flag. When no page is selected nothing is deleted, but the flag is still toggled.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

import com.telnelio.digitalplannerapp.domain.models.Page

internal class DeletePageAction
    (private val selectedPage: MutableState<Page?>,
     private val pageMenuDialogState: MutableState<Boolean>,
     private val fragment: JournalPagesDialogFragment) : () -> Unit
{
    override fun invoke()
    {
        selectedPage.value?.apply {
            fragment.pageMenuViewModel.deletePage(this.id)
        }
        pageMenuDialogState.value = !pageMenuDialogState.value
    }
}
