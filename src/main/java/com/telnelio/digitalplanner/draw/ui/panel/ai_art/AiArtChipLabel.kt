/*
 * Draws the chip text as the current attempts count over a fixed 3, followed by the localized
 * ai_requests string. For example, with attempts at 2 it reads "2/3 " plus that text, and it
 * updates whenever the State changes.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

@Composable
internal fun RowScope.AiArtChipLabel(
    attempts: State<Int>
) {
    Text(
        "${attempts.value}/3 ${stringResource(R.string.ai_requests)}",
        fontSize = 12.sp,
        fontFamily = Fonts.raleWaySemiBold,
        lineHeight = 14.sp
    )
}
