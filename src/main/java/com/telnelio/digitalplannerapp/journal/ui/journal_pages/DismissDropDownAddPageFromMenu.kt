/*
 * Cancel-item action that hides the add-page dropdown by setting its shown flag to false.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

internal class DismissDropDownAddPageFromMenu(private val state: MutableState<Boolean>) : () -> Unit
{
    override fun invoke()
    {
        state.value = false
    }
}
