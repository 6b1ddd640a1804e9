/*
 * Runs the onDrawOnEmptyScreen callback first and then hides the drop-down by writing false into
 * dropDownIsShown.
 */
package com.telnelio.digitalplannerapp.page.ui

import androidx.compose.runtime.MutableState

internal class DrawOnEmptyScreenAndDismiss(
    private val onDrawOnEmptyScreen: () -> Unit,
    private val dropDownIsShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onDrawOnEmptyScreen.invoke()
        dropDownIsShown.value = false
    }
}
