/*
 * Flips the add-page dropdown flag, so one action both opens and closes the menu.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.runtime.MutableState

internal class ToggleDropDownAddPageIsShown(private val state: MutableState<Boolean>) : () -> Unit
{
    override fun invoke()
    {
        state.value = !state.value
    }
}
