/*
 * Turns a step size into a signed delta picked by selectedOption: option 2 doubles it, and 0 or
 * any other value gives minus half (integer division, so 5 gives -2).
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TextSettingsComponentStepLambdaInclusive(private val selectedOption: MutableState<Int>,
    private val prevSelectedOption: Ref.IntRef) :
    Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int =
        when (selectedOption.value) {
            0 -> -it / 2
            // With it = 10, a previous option of 1 or more gives -5, and 0 or less gives 20.
            1 ->
                if (prevSelectedOption.element >= 1) -it / 2
                else it * 2
            2 -> it * 2
            else -> -it / 2
        }

}
