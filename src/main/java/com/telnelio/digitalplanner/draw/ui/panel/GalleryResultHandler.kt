/*
 * Reports a gallery pick to the listener for the sticker request key, then returns the tools view
 * to the main panel.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class GalleryResultHandler(
    private val fragment: ToolsTabletPanelFragment
) : () -> Unit {
    override fun invoke() {
        // Also used by StickerSelectionHandler; here gallery_key is true.
        fragment.setFragmentResult("sticker", bundleOf("gallery_key" to true))
        fragment.toolsViewModel.updatePanel(ToolsTabletPanelFragment.MAIN_PANEL)
    }
}
