/*
 * Two composable overloads each draw one full-width horizontal row with a value slider in the
 * shared yellow colours. The children are spaced apart and centred vertically, and the slider
 * takes 70% of the row width. The caller owns the value: the slider only shows currentValue and
 * reports drags through onNewValue, so the caller must store the new value and pass it back for
 * the thumb to move.
 */
package com.telnelio.digitalplanner.draw.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts

@Composable
fun SliderComponent(
    modifier: Modifier = Modifier,
    currentValue: Float,
    maxVal: Float,
    onNewValue: (Float) -> Unit = {},
    title: String,
    endContent: @Composable () -> Unit = {},
    isBold: Boolean = false
) {

    // isBold picks the title font: true gives Fonts.raleWayBold and false gives
    // Fonts.rawLineRegular.
    val font = when (isBold) {
        true -> Fonts.raleWayBold
        false -> Fonts.rawLineRegular
    }

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 15.sp,
            fontFamily = font
        )
        // The range runs from 0 to maxVal, so with maxVal 50 and currentValue 25 the thumb sits
        // midway. The default onNewValue ignores drags, which leaves the thumb fixed.
        Slider(
            value = currentValue,
            onValueChange = onNewValue,
            modifier = Modifier.fillMaxWidth(0.7f),
            valueRange = 0f..maxVal,
            colors = SliderDefaults.colors(
                thumbColor = Colors.yellow,
                activeTrackColor = Colors.yellowBackground
            )
        )

        // endContent is placed right of the slider; the default draws nothing.
        endContent()
    }
}

/**
 * This overload takes composable slots instead of a title string, so callers can put any content
 * on either side of the slider.
 */
@Composable
fun SliderComponent(
    modifier: Modifier = Modifier,
    currentValue: Float,
    maxVal: Float,
    onNewValue: (Float) -> Unit = {},
    startContent: @Composable () -> Unit = {},
    endContent: @Composable () -> Unit = {}
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // startContent takes the title's place left of the slider.
        startContent()
        Slider(
            value = currentValue,
            onValueChange = onNewValue,
            modifier = Modifier.fillMaxWidth(0.7f),
            valueRange = 0f..maxVal,
            colors = SliderDefaults.colors(
                thumbColor = Colors.yellow,
                activeTrackColor = Colors.yellowBackground
            )
        )
        endContent()
    }
}
