/*
 * Routes a click on a generated image to aiGenerationResultClick on the held view model, passing
 * that AiImage as it is.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

internal class AiResultClickHandler(
    private val receiver: AiArtViewModel
) : (AiImage) -> Unit {
    override fun invoke(image: AiImage) {
        receiver.aiGenerationResultClick(image)
    }
}
