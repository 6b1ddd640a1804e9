/*
 * Shows a color palette for the current text element and reports the chosen color back as a hex
 * string. The selected color lives in a remembered state that is seeded from the text's font
 * color. The palette writes into that state, and a launched effect forwards every change to
 * onTextColorSelected. The palette is placed from a stored pixel offset that is converted to dp.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.ColorPalette
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.toHex
import com.telnelio.digitalplannerapp.common.utils.ColorUtil
import com.telnelio.digitalplannerapp.domain.models.TextState

@Composable
internal fun AnimatedVisibilityScope.TextColorPalettePanel(
    textState: State<TextState?>,
    onTextColorSelected: (String) -> Unit,
    palettePositionState: MutableState<Offset>,
) {
    val density =
        LocalDensity.current.density
    val configuration = LocalConfiguration.current
    val fontColor = textState.value?.fontColor
    // Falls back to a random palette color when the text has no font color yet
    val selectedColor =
        remember(fontColor) {
            mutableStateOf(
                Color(
                    android.graphics.Color.parseColor(
                        textState.value?.fontColor ?: ColorUtil.colorList.random(),
                    ),
                ),
            )
        }
    // Also runs on first composition, so the initial color, even a random one, is reported at once
    // and then again on every palette pick.
    LaunchedEffect(selectedColor.value) {
        onTextColorSelected(selectedColor.value.toHex("#"))
    }
    // Both coordinates are in pixels and are divided by density below to get dp.
    val offsetX = palettePositionState.value.x
    val offSetY = palettePositionState.value.y
    // Bottom padding is screen height minus y plus 40, floored at 0, e.g. 800dp, 1200px at density
    // 2 gives 240dp; x shifts by 1.5× its dp value (200px at density 2 gives 150dp).
    ColorPalette(
        modifier =
            Modifier
                .padding(
                    bottom =
                        (configuration.screenHeightDp - (offSetY / density) + 40f)
                            .coerceAtLeast(0f)
                            .dp,
                )
                .offset(
                    x =
                        ((offsetX / density) + ((offsetX / density) / 2)).dp,
                )
                .size(
                    width = configuration.screenWidthDp.dp,
                    height = (configuration.screenWidthDp / 2).dp,
                ),
        selectedColor = selectedColor,
    )
}
