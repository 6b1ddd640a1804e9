package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

/**
 * Stateless singleton, so every caller shares one instance with no allocation.
 */
internal object SendButtonComponentLambda : Function0<Unit> {
    // Default click callback: does nothing
    override fun invoke() {
    }
}
