package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

/**
 * Stateless singleton, so every caller shares one instance with no allocation.
 */
internal object NameFieldComponentLambda : Function1<String, Unit> {
    // Default callback: ignores the entered name
    override fun invoke(value: String) {
    }
}
