/*
 * Zero-argument action that flips the shared details flag on each call.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ToggleDetailsStateAction(private val onDetailsStateFont: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The current value is read and its inverse written, so true becomes false and false
        // becomes true.
        onDetailsStateFont.value = !onDetailsStateFont.value
    }
}
