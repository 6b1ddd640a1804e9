/*
 * Exposes the fragment's downloadImage as a callback, so each clicked AiImage goes straight to it.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

internal class AiDownloadHandler(
    private val receiver: ToolsTabletPanelFragment
) : (AiImage) -> Unit {
    override fun invoke(image: AiImage) {
        receiver.downloadImage(image)
    }
}
