/*
 * Singleton (String) -> Unit callback whose invoke ignores its argument and does nothing.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

internal object AiArtScreenLambda10 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
