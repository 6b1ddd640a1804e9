/*
 * Adapts favorite removal into an AiImage callback, passing each image as it is to
 * deleteFromFavorites on the held AiArtViewModel.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

internal class AiDeleteFavoriteHandler(
    private val receiver: AiArtViewModel
) : (AiImage) -> Unit {
    override fun invoke(image: AiImage) {
        receiver.deleteFromFavorites(image)
    }
}
