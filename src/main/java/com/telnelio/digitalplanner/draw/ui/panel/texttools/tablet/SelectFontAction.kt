/*
 * Zero-argument action that reports its font to the callback and then flips the shared details
 * flag.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SelectFontAction(private val onFontSelected: (String) -> Unit, private val font: String, private val onDetailsStateFont: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onFontSelected(font)
        // A toggle, not a set: repeated calls alternate the flag.
        onDetailsStateFont.value = !onDetailsStateFont.value
    }
}
