/*
 * Dismiss handler for the add-page DropdownMenu; it always sets the shown flag to false.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

internal class DismissDropDownAddPage(private val state: MutableState<Boolean>) : () -> Unit
{
    override fun invoke()
    {
        state.value = false
    }
}
