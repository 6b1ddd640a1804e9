/*
 * Same mapping as the strict variant, except option 1 already halves when the previous option is
 * 1.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

private class TextDrawerSettingsOptionStepGreaterOrEqual(
    private val selectedOption: MutableState<Int>,
    private val prevSelectedOption: Ref.IntRef
) : (Int) -> Int {
    override fun invoke(current: Int): Int {
        return when (selectedOption.value) {
            0 -> -current / 2
            // Previous 1 with current 10 gives -5; only previous 0 or lower gives 20, and current
            // 3 halves to -1 by truncation.
            1 -> if (prevSelectedOption.element >= 1) -current / 2 else current * 2
            2 -> current * 2
            else -> -current / 2
        }
    }
}
