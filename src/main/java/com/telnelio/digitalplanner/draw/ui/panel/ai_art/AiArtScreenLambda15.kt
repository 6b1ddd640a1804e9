/*
 * Singleton (AiImage) -> Unit callback whose invoke takes the image and returns immediately.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

internal object AiArtScreenLambda15 : Function1<AiImage, Unit> {
    override fun invoke(it: AiImage) {
    }
}
