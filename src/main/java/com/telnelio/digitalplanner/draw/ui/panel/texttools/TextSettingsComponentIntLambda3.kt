/*
 * Singleton Int callback whose invoke ignores the value and returns Unit.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object TextSettingsComponentIntLambda3 : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
    }
}
