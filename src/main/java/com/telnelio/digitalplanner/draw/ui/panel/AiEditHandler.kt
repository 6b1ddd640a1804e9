/*
 * Turns the view model's onEdit into an AiImage callback, so the image list can request an edit
 * without knowing the view model.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

internal class AiEditHandler(
    private val receiver: AiArtViewModel
) : (AiImage) -> Unit {
    override fun invoke(image: AiImage) {
        receiver.onEdit(image)
    }
}
