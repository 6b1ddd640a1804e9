/*
 * Singleton zero-argument callback whose invoke leaves every state untouched.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object TextSettingsComponentUnitLambda9 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
