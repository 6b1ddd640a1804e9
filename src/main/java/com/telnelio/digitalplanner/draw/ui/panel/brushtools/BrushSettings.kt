/*
 * Shows a bottom sheet of brush settings with a tab menu, an animated body for the chosen tab and
 * a colour palette that can be overlaid on it. The tab index and the palette's visibility are
 * remembered states. The tab index is shared with MenuComponent and drives AnimatedContent. The
 * visibility is toggled from the colours tab and read by AnimatedVisibility. Every edit reaches
 * the caller only through the callbacks; nothing here writes to brushSettings.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.ColorPalette
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.toHex
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.tablet.ComposableSingletonsBrushColorSettingsDrawerKt
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

@Composable
fun BrushSettingsScreen(
    isPremiumAvailable: Boolean = false,
    brushSettings: State<ShapeSettings> = remember {
        // The default is remembered here and never written, so with no caller state the settings
        // shown stay at ShapeSettings() defaults.
        mutableStateOf(
            ShapeSettings()
        )
    },
    onBrushSelected: (BrushType) -> Unit = {},
    onBrushSizeChanged: (Float) -> Unit = {},
    onBrushAlphaChanged: (Float) -> Unit = {},
    onColorSelected: (String) -> Unit = {},
    onShowOffer: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    // Starting at 1 opens the sheet on the brushes tab.
    val selectedOption = remember { mutableStateOf(1) }
    val showPalette = remember {
        mutableStateOf(false)
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter),
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MenuComponent(
                    modifier = Modifier.fillMaxWidth(),
                    selectedOption = selectedOption,
                    onDone = onDone
                )

                // The content lambda is rebuilt on each recomposition, so it always captures the
                // current callbacks and states. Changing selectedOption animates to the matching
                // body.
                AnimatedContent(
                    targetState = selectedOption.value,
                    content = brushSettingsOptionContent(
                        isPremiumAvailable = isPremiumAvailable,
                        brushSettings = brushSettings,
                        onBrushSelected = onBrushSelected,
                        onShowOffer = onShowOffer,
                        onBrushSizeChanged = onBrushSizeChanged,
                        onBrushAlphaChanged = onBrushAlphaChanged,
                        onColorSelected = onColorSelected,
                        showPalette = showPalette
                    )
                )
            }
        }

        // As a later child of the Box it is drawn over the Surface. Its content leaves composition
        // once hidden, so the remembered states below start over each time the palette opens.
        AnimatedVisibility(visible = showPalette.value,
            modifier = Modifier.align(Alignment.CenterStart),
            enter = expandVertically(expandFrom = Alignment.Bottom),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Bottom)
        ) {

            // The colour is read from shapeColor only when the palette appears, not on later
            // setting changes. parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            val color = remember {
                mutableStateOf(
                    Color(
                        android.graphics.Color.parseColor(brushSettings.value.shapeColor)
                    )
                )
            }

            val alpha = remember {
                // Seeded from the parsed colour, so a "#RRGGBB" value starts the slider at full
                // opacity (1.0).
                mutableFloatStateOf(color.value.alpha)
            }

            // This effect also runs when the palette first appears, so opening it sends the
            // current colour back once. After that it runs on each new colour.
            LaunchedEffect(key1 = color.value) {
                colorSelectedEffect(onColorSelected, color)
            }


            // Unlike the colour effect, this skips the appearance and fires only on each change,
            // so the brush keeps its opacity until the palette opacity is moved.
            val alphaShown = remember { mutableStateOf(false) }
            LaunchedEffect(key1 = alpha.floatValue) {
                if (alphaShown.value) alphaChangedEffect(onBrushAlphaChanged, alpha) else alphaShown.value = true
            }

            // The palette gets the state holders themselves, so its writes to them restart the
            // keyed effects above.
            ColorPalette(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(0.55f)
                    .padding(start = 9.dp, bottom = 55.dp),
                selectedColor = color,
                selectedOpacity = alpha
            )
        }
    }
}

/**
 * 1 shows the brushes, 2 the size and opacity, 3 the colours with the custom palette, which is
 * premium: without it the palette button opens the offer.
 */
private fun brushSettingsOptionContent(
    isPremiumAvailable: Boolean,
    brushSettings: State<ShapeSettings>,
    onBrushSelected: (BrushType) -> Unit,
    onShowOffer: () -> Unit,
    onBrushSizeChanged: (Float) -> Unit,
    onBrushAlphaChanged: (Float) -> Unit,
    onColorSelected: (String) -> Unit,
    showPalette: MutableState<Boolean>,
): @Composable AnimatedContentScope.(Int) -> Unit = { option ->
    when (option) {
        // Only options 1 to 3 are handled; any other value leaves the animated body empty.
        1 -> BrushesComponent(isPremiumAvailable, brushSettings.value.brushType, onBrushSelected, onShowOffer)
        2 -> BrushSizeComponent(
            brushSettings = brushSettings,
            onSizeChanged = onBrushSizeChanged,
            onAlphaChanged = onBrushAlphaChanged
        )
        // In this tab the palette button either toggles the overlay open and closed or, without
        // premium, calls onShowOffer and leaves the overlay unchanged.
        3 -> ColorsComponent(
            selectedColor = brushSettings.value.shapeColor,
            onSelectColor = onColorSelected,
            leadingIcon = { modifier ->
                IconButton(
                    onClick = { if (isPremiumAvailable) showPalette.value = !showPalette.value else onShowOffer() },
                    modifier = modifier,
                    content = ComposableSingletonsBrushColorSettingsDrawerKt.addColorIcon
                )
            }
        )
    }
}

// The palette colour goes out as "#RRGGBB"; its alpha travels separately through the opacity.
private fun colorSelectedEffect(onColorSelected: (String) -> Unit, color: State<Color>) {
    // Runs inside the LaunchedEffect, so it fires once per distinct colour value, not on every
    // recomposition.
    onColorSelected(color.value.toHex("#"))
}

// Palette opacity 0..1 becomes the brush opacity 0..255.
private fun alphaChangedEffect(onBrushAlphaChanged: (Float) -> Unit, alpha: State<Float>) {
    // No rounding is done, so an opacity of 0.5 is sent as half of OPACITY_MAX_VAL, which may be a
    // fractional value.
    onBrushAlphaChanged(alpha.value * ShapeSettings.OPACITY_MAX_VAL)
}

/**
 * Uses every default: premium off, fresh ShapeSettings and no-op callbacks. The palette button
 * then calls the empty onShowOffer and the overlay never opens.
 */
@Preview(apiLevel = 34)
@Composable
private fun Preview() {
    Surface(modifier = Modifier.fillMaxSize()) {
        BrushSettingsScreen()
    }
}
