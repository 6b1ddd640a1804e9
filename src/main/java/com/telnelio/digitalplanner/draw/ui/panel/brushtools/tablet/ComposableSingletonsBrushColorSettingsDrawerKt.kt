/*
 * Holds one shared composable lambda, created once with the object, that draws the Material Add
 * icon tinted dark gray with the content description "colors".
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools.tablet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("PropertyName", "ObjectPropertyName", "ClassName")
object ComposableSingletonsBrushColorSettingsDrawerKt {
    /**
     * The plain Modifier adds no size or padding, so the caller's layout decides placement.
     */
    internal val addColorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "colors",
            modifier = Modifier,
            tint = Color.DarkGray
        )
    }
}
