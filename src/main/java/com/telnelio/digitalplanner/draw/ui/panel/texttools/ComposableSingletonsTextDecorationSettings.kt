/*
 * Holds composable lambdas that draw two drawable resources as untinted Images, both described to
 * accessibility as "spacing".
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telnelio.digitalplannerapp.core.common.R

/**
 * With no modifier, the image keeps its painter's intrinsic size.
 */
internal val characterSpacingIcon: @Composable () -> Unit = {
  Image(painterResource(R.drawable.icon_character), "spacing")
}

internal val lineSpacingIcon: @Composable () -> Unit = {
  Image(painterResource(R.drawable.icon_interligne), "spacing")
}
