/*
 * Maps the selected option to a step derived from the current value: negated half for option 0 or
 * any unknown option, double for option 2.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

private class TextDrawerSettingsOptionStepGreater(
    private val selectedOption: MutableState<Int>,
    private val prevSelectedOption: Ref.IntRef
) : (Int) -> Int {
    override fun invoke(current: Int): Int {
        return when (selectedOption.value) {
            0 -> -current / 2
            // For option 1 the previous option decides: previous 2 with current 10 gives -5,
            // previous 1 gives 20.
            1 -> if (prevSelectedOption.element > 1) -current / 2 else current * 2
            2 -> current * 2
            else -> -current / 2
        }
    }
}
