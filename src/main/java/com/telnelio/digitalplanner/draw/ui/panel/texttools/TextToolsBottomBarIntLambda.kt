/*
 * Singleton Int callback; invoke receives the value and leaves all state untouched.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object TextToolsBottomBarIntLambda : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
    }
}
