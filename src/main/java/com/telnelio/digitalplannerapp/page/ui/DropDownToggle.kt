/*
 * Flips the shared dropDownIsShown flag on each call, so repeated calls alternate between shown
 * and hidden.
 */
package com.telnelio.digitalplannerapp.page.ui

import androidx.compose.runtime.MutableState

internal class DropDownToggle(
    private val dropDownIsShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dropDownIsShown.value = dropDownIsShown.value.not()
    }
}
