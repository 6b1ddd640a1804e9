/*
 * Exposes selectAsASticker on the fragment as a callback taking the chosen AiImage.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

internal class AiStickerHandler(
    private val receiver: ToolsTabletPanelFragment
) : (AiImage) -> Unit {
    override fun invoke(image: AiImage) {
        receiver.selectAsASticker(image)
    }
}
