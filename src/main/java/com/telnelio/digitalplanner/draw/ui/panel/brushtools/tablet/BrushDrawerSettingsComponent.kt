/*
 * Builds a fixed-width white tablet drawer that lists every brush type, followed by one
 * color-and-size section, with an animated color palette laid over that section. Taps on a locked
 * premium brush, or on the palette button without premium, go to onShowOffer. Otherwise they call
 * onBrushSelected or toggle the palette. The palette button's tap position is stored in
 * palettePosition and later sets where the palette sits. brushSettings is only read here, and
 * every choice goes back to the caller through the callbacks.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools.tablet

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.ColorPalette
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.toHex
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushHorizontal
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSizeComponent
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

/**
 * Renders the drawer with all defaults, so every premium brush shows as locked and the palette
 * cannot open.
 */
@Preview
@Composable
private fun Preview() {
    BrushDrawerSettingsComponent()
}

/**
 * With the default brushSettings and no-op callbacks, the active brush and color stay at the
 * ShapeSettings defaults, because nothing here writes to that state.
 */
@Composable
fun BrushDrawerSettingsComponent(
    modifier: Modifier = Modifier,
    isPremiumAvailable: Boolean = false,
    brushSettings: State<ShapeSettings> = remember { mutableStateOf(ShapeSettings()) },
    onBrushSelected: (brushType: BrushType) -> Unit = {},
    onBrushSizeChanged: (brushSize: Float) -> Unit = {},
    onBrushAlphaChanged: (brushAlpha: Float) -> Unit = {},
    onColorSelected: (color: String) -> Unit = {},
    onShowOffer: () -> Unit = {},
) {
    // showPalette and palettePosition live outside the LazyColumn, so they survive recomposition
    // of the list items.
    val showPalette = remember { mutableStateOf(false) }
    val palettePosition = remember { mutableStateOf(Offset.Zero) }
    // The array is remembered so it is not rebuilt on each recomposition, and its enum order sets
    // the list order.
    val types = remember { BrushType.values() }
    Box {
        LazyColumn(
            modifier = modifier
                .width(266.dp)
                .fillMaxHeight()
                .background(Color.White),
            contentPadding = PaddingValues(16.dp),
        ) {
            // The remember keys make the click lambda change only when the brush, the premium flag
            // or a callback changes.
            items(items = types) { type: BrushType ->
                BrushHorizontal(
                    modifier = Modifier
                        .height(92.dp)
                        .padding(start = 16.dp)
                        .clickable(onClick = remember(type, isPremiumAvailable, onShowOffer, onBrushSelected) {
                            { if (type.isPremium && !isPremiumAvailable) onShowOffer() else onBrushSelected(type) }
                        }),
                    painter = painterResource(type.drawableRes),
                    isActive = brushSettings.value.brushType == type,
                    isPremium = type.isPremium && !isPremiumAvailable
                )
            }

            // This single trailing item holds the color and size controls, so they scroll with the
            // brush list.
            item {
                Box {
                    Column {
                        // Without premium the palette never opens. Each allowed tap saves the tap
                        // offset and flips visibility, so a second tap closes the palette.
                        val onPaletteClick = remember(isPremiumAvailable, onShowOffer, palettePosition, showPalette) {
                            { offset: Offset ->
                                if (!isPremiumAvailable) onShowOffer() else {
                                    palettePosition.value = offset
                                    showPalette.value = !showPalette.value
                                }
                            }
                        }
                        BrushColorSettingsDrawer(
                            modifier = Modifier.padding(top = 28.dp),
                            shapeSettings = brushSettings,
                            onColorPaletteClick = onPaletteClick,
                            onBrushColorSelected = onColorSelected
                        )
                        BrushSizeComponent(
                            brushSettings = brushSettings,
                            onSizeChanged = onBrushSizeChanged,
                            onAlphaChanged = onBrushAlphaChanged
                        )
                    }
                    // The palette overlays the Column inside the same Box and grows from, and
                    // shrinks toward, the bottom-start corner.
                    AnimatedVisibility(
                        visible = showPalette.value,
                        enter = expandIn(expandFrom = Alignment.BottomStart),
                        exit = shrinkOut(shrinkTowards = Alignment.BottomStart)
                    ) {
                        // The density converts the stored pixel offset into dp for placing the
                        // palette.
                        val density = LocalDensity.current.density
                        val configuration = LocalConfiguration.current
                        // This remember has no keys, so the color is parsed from shapeColor only
                        // when the palette enters composition. Later changes to brushSettings are
                        // not picked up while it stays open. parseColor throws
                        // IllegalArgumentException for a string it cannot parse.
                        val selectedColor = remember {
                            mutableStateOf(
                                Color(
                                    AndroidColor.parseColor(brushSettings.value.shapeColor)
                                )
                            )
                        }
                        // Opacity starts from the alpha of the parsed color, in the 0..1 range.
                        val selectedOpacity = remember {
                            mutableFloatStateOf(selectedColor.value.alpha)
                        }
                        // LaunchedEffect also runs on first composition, so opening the palette
                        // reports the current color (as "#"-prefixed hex) before any pick. The
                        // opacity effect below skips that first run, so the brush keeps its
                        // opacity until the palette opacity is moved.
                        LaunchedEffect(selectedColor.value) {
                            onColorSelected(selectedColor.value.toHex("#"))
                        }
                        // This flag lets the opacity effect below ignore its first run.
                        val opacityShown = remember { mutableStateOf(false) }
                        // Worked values: 1.0 gives 255, 0.01 gives 0, and 0.5 gives (0.49 / 0.99)
                        // * 255, about 126.2.
                        LaunchedEffect(selectedOpacity.floatValue) {
                            // Maps opacity from the 0.01..1 range onto 0..255
                            if (opacityShown.value) onBrushAlphaChanged(
                                (selectedOpacity.floatValue - 0.01f) / 0.99f * 255
                            ) else opacityShown.value = true
                        }
                        // Placement example: with screenHeightDp 800, a tap at y 1200 px and
                        // density 2 is 600 dp, giving bottom padding 800 - 600 + 40 = 240 dp. The
                        // padding is floored at 0. A tap at x 200 px gives 100 dp, then an x
                        // offset of 100 + 50 = 150 dp. The palette is the full screen width wide
                        // and half the screen width high.
                        ColorPalette(
                            modifier = Modifier
                                .padding(
                                    bottom = (configuration.screenHeightDp - palettePosition.value.y / density + 40).coerceAtLeast(0f).dp
                                )
                                .offset(
                                    x = (palettePosition.value.x / density + palettePosition.value.x / density / 2).dp,
                                )
                                .size(
                                    width = configuration.screenWidthDp.dp,
                                    height = (configuration.screenWidthDp / 2).dp,
                                ),
                            selectedColor = selectedColor,
                            selectedOpacity = selectedOpacity
                        )
                    }
                }
            }
        }
    }
}
