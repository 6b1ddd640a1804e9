/*
 * Singleton String callback; invoke receives the text and changes no state at all.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object TextSettingsComponentStringLambda5 : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
