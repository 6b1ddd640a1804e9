/*
 * Holds RowScope composable lambdas that supply white 24sp "-" and "+" text labels, so they fit
 * any content slot typed RowScope.() -> Unit, such as a Button's.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Both labels share one color and size, so the pair stays visually matched.
 */
internal val decreaseButtonLabel: @Composable RowScope.() -> Unit = {
  Text(text = "-", color = Color.White, fontSize = 24.sp)
}

internal val increaseButtonLabel: @Composable RowScope.() -> Unit = {
  Text(text = "+", color = Color.White, fontSize = 24.sp)
}
