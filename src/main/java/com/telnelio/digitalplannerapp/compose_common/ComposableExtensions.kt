/*
 * Gives callers a width rule that depends on the window's width size class.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.fillMaxWidthIfCompactScreen(
    screenSizeClass: WindowWidthSizeClass,
    fraction: Float = 1f
): Modifier {

    // Only compact windows use fraction. Any other class gets a fixed 272dp, so fraction 0.8 on a
    // medium window still yields 272dp.
    return if (screenSizeClass == WindowWidthSizeClass.Compact) {
        this.fillMaxWidth(fraction)
    } else {
        this.width(272.dp)
    }

}
