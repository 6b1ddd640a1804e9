/*
 * Flips the page menu dialog flag without touching the selected page.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

internal class TogglePageMenuDialog(private val state: MutableState<Boolean>) : () -> Unit
{
    override fun invoke()
    {
        state.value = !state.value
    }
}
