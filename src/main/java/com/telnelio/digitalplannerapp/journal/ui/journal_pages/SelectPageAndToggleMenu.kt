/*
 * Records the given page as selected and flips the page menu dialog flag. It pairs with the
 * actions that read or clear selectedPage.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

import com.telnelio.digitalplannerapp.domain.models.Page

internal class SelectPageAndToggleMenu
    (private val selectedPage: MutableState<Page?>,
     private val pageMenuDialogState: MutableState<Boolean>) : (Page) -> Unit
{
    override fun invoke(page: Page)
    {
        selectedPage.value = page
        pageMenuDialogState.value = !pageMenuDialogState.value
    }
}
