package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

/**
 * Stateless singleton, so every caller shares one instance with no allocation.
 */
internal object PageToSendComponentLambda : Function1<Boolean, Unit> {
    // Default callback: ignores selection changes
    override fun invoke(selected: Boolean) {
    }
}
