/*
 * Holds ready-made composable lambdas for the text color settings panel: two draw a dark gray plus
 * glyph and one draws a light gray "none" drawable, all described to accessibility as "colors".
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telnelio.digitalplannerapp.core.common.R

/**
 * The Color passed positionally after modifier fills Icon's tint parameter, so the plus glyph is
 * drawn dark gray.
 */
internal val addColorIcon: @Composable () -> Unit = {
  Icon(Icons.Default.Add, "colors", modifier = Modifier,Color.DarkGray)
}

/**
 * Draws exactly the same dark gray plus as addColorIcon.
 */
internal val addColorIconSecondary: @Composable () -> Unit = {
  Icon(Icons.Default.Add, "colors", modifier = Modifier,Color.DarkGray)
}

/**
 * Loads the ic_none drawable through painterResource and tints it light gray.
 */
internal val noColorIcon: @Composable () -> Unit = {
  Icon(painterResource(R.drawable.ic_none), "colors", modifier = Modifier,Color.LightGray)
}
