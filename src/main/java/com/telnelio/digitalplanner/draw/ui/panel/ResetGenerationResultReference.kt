/*
 * Wraps AiArtViewModel.resetGenerationResult as a bound, zero-argument function reference that can
 * be passed wherever a () -> Any? callback is expected.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetGenerationResultReference(
    receiver: AiArtViewModel,
) : FunctionReferenceImpl(
    0,
    receiver,
    AiArtViewModel::class.java,
    "resetGenerationResult",
    "resetGenerationResult()V",
    0
), () -> Any? {
    override fun invoke() {
        (receiver as AiArtViewModel).resetGenerationResult()
    }
}
