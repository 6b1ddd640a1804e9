/*
 * Handles a palette request made with a position and a font-colour flag: without premium it only
 * calls onShowOffer; with premium it stores the position and the mode in shared Compose state and
 * toggles whether the palette shows.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class TextSettingsComponentPaletteLambda(private val isPremiumAvailable: Boolean,
    private val onShowOffer: () -> Unit,
    private val palettePosition: MutableState<Offset>,
    private val paletteMode: MutableState<Boolean>,
    private val showPalette: MutableState<Boolean>) :
    Lambda<Unit>(2), Function2<Offset, Boolean, Unit> {
    override fun invoke(position: Offset, isFontColor: Boolean) {
        if (!isPremiumAvailable) {
            onShowOffer()
        } else {

            palettePosition.value = position
            Log.d("PALETTE", isFontColor.toString())
            paletteMode.value = isFontColor
            // Toggling means a second premium request closes an open palette, but position and
            // mode are still overwritten first.
            showPalette.value = !showPalette.value
        }
    }
}
