/*
 * Creates a blank page in the current journal. It closes the add-page dropdown first, builds a
 * Page with the empty-page template and the current time, and saves it through the fragment's
 * pageAddViewModel.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page

internal class CreateEmptyPageAction
    (private val state: MutableState<Boolean>,
     private val journal: Journal?,
     private val fragment: JournalPagesDialogFragment
    ) : () -> Unit
{
    override fun invoke()
    {
        state.value = false

        // id keeps its default value
        val page = Page(
            pageTemplateUri = PageAssetsLoader.Pages.EMPTY_PAGE_CATEGORY,
            lastUpdateTime = System.currentTimeMillis(),
            journalId = journal?.id
        )
        // Saving is skipped when the journal or its id is null, so no page without a journal is
        // stored.
        journal?.id?.apply {
            fragment.pageAddViewModel.saveJournalPage(page)
        }
    }
}
