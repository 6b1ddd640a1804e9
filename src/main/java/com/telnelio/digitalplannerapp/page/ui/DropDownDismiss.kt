/*
 * Closes the drop-down by writing false to dropDownIsShown, whatever its current value is.
 */
package com.telnelio.digitalplannerapp.page.ui

import androidx.compose.runtime.MutableState

internal class DropDownDismiss(
    private val dropDownIsShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dropDownIsShown.value = false
    }
}
