/*
 * Handles a tap on the palette control: without premium it only calls onShowOffer and leaves both
 * states untouched; with premium it stores the tap offset as the palette position and flips the
 * palette visibility flag.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class TextToolsDrawerBarPaletteTap(
    private val isPremiumAvailable: Boolean,
    private val onShowOffer: () -> Unit,
    private val palettePositionDelegate: MutableState<Offset>,
    private val showPaletteDelegate: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!isPremiumAvailable) {
            onShowOffer()
        } else {
            palettePositionDelegate.value = offset
            // A second premium tap flips the flag back to false while keeping the latest offset.
            showPaletteDelegate.value = !showPaletteDelegate.value
        }
    }
}
