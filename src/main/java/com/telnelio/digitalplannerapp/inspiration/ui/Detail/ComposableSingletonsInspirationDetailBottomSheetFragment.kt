/*
 * Holds a reusable composable lambda that shows a yellow circular progress spinner.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.Detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

import com.telnelio.digitalplannerapp.compose_common.Colors

/**
 * Its AnimatedVisibilityScope receiver lets it serve directly as AnimatedVisibility content.
 */
internal val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
  CircularProgressIndicator(
    color = Colors.yellow,
  )
}
