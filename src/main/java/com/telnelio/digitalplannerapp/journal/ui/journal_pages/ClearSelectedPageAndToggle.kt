/*
 * Clears the selected page and flips the page menu dialog flag. It flips the flag rather than
 * setting it false, so its effect depends on the flag's current value.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

import com.telnelio.digitalplannerapp.domain.models.Page

internal class ClearSelectedPageAndToggle
    (private val selectedPage: MutableState<Page?>,
    private val pageMenuDialogState: MutableState<Boolean>) : () -> Unit
{
    override fun invoke()
    {
        selectedPage.value = null // clear selected page
        pageMenuDialogState.value = !pageMenuDialogState.value
    }
}
