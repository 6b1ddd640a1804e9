/*
 * Handles a sticker pick: a free sticker, or any sticker when premium is available, is sent as a
 * fragment result; a premium sticker without premium shows the offer instead.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class StickerSelectionHandler(
    private val isPremiumAvailable: State<Boolean>,
    private val fragment: ToolsTabletPanelFragment
) : (Pair<String, Bitmap?>, Boolean) -> Unit {
    override fun invoke(sticker: Pair<String, Bitmap?>, isPremium: Boolean) {
        if (isPremiumAvailable.value || !isPremium) {
            // Only the name, sticker.first, is sent; the bitmap is not.
            fragment.setFragmentResult("sticker", bundleOf("sticker_key" to sticker.first))
        } else {
            fragment.showOffer()
        }
        // Runs in both branches, so the main panel comes back even after the offer is shown.
        fragment.toolsViewModel.updatePanel(ToolsTabletPanelFragment.MAIN_PANEL)
    }
}
