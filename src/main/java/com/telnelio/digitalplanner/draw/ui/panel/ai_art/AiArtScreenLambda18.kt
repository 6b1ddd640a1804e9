/*
 * Singleton () -> Unit callback; invoking it has no effect at all.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

internal object AiArtScreenLambda18 : Function0<Unit> {
    override fun invoke() {
    }
}
