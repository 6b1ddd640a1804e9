/*
 * Holds prebuilt icon lambdas for composable content slots, each drawing a single Icon with a
 * fixed tint.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telnelio.digitalplannerapp.core.common.R

/**
 * As a Kotlin object, its lambdas are created once and the same instances are reused on every
 * recomposition.
 */
internal object ComposableSingletonsTextColorsSettingsDrawer {
    /**
     * Draws the Material Add vector tinted dark gray, with the empty Modifier leaving size to
     * Icon's defaults.
     */
    val addColorIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add,
            contentDescription = "colors",
            Modifier,
            Color.DarkGray
        )}

    /**
     * Same description as addColorIcon; only the drawable and tint differ.
     */
    val noColorIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_none),
            contentDescription = "colors",
            Modifier,
            Color.LightGray
        )}
}
