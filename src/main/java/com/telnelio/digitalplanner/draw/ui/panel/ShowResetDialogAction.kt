/*
 * Sets the held reset-dialog state to true on each call; it never sets it back to false.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.compose.runtime.MutableState

internal class ShowResetDialogAction(
    private val showingResetDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showingResetDialog.value = true
    }
}
