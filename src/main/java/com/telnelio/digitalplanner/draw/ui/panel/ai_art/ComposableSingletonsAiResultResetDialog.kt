/*
 * Supplies the content of a yes/no reset confirmation: two uppercase button labels and one message
 * text. Each lambda lives once in a single object, so every read reuses the same instance.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

internal object ComposableSingletonsAiResultResetDialog {

    internal val noLabel: @Composable ((RowScope.() -> Unit)) = {
        Text(
            stringResource(R.string.ai_no).uppercase(),
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = Fonts.raleWayRegular,
            letterSpacing = 1.25.sp,
            lineHeight = 16.sp,
        )
    }

    /**
     * Matches noLabel's size, letter spacing and line height so the two labels line up; only
     * colour and weight differ.
     */
    internal val yesLabel: @Composable ((RowScope.() -> Unit)) = {
        Text(
            stringResource(R.string.ai_yes).uppercase(),
            color = Colors.yellow,
            fontSize = 14.sp,
            fontFamily = Fonts.raleWaySemiBold,
            letterSpacing = 1.25.sp,
            lineHeight = 16.sp,
        )
    }

    /**
     * Has no RowScope receiver, so it fits a plain composable slot; with no colour set, Text falls
     * back to the surrounding content colour.
     */
    internal val resetConfirmText: @Composable (() -> Unit) = {
        Text(
            stringResource(R.string.ai_reset_result_confirm),
            fontSize = 14.sp,
            fontFamily = Fonts.raleWayMedium
        )
    }
}
