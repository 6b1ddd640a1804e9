/*
 * Shows a staggered row of brush colors with a palette button in its leading slot. The selected
 * color comes from the shape settings state, and a picked color goes straight to the selection
 * callback. The button's root position is stored during layout so that a tap can report it.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplanner.draw.ui.panel.brushtools.ColorsComponentStaggered
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings
import com.telnelio.digitalplannerapp.feature.draw.R

/**
 * With no arguments it uses a fresh settings state and callbacks that do nothing; the reported
 * position stays Offset.Zero until the first layout pass.
 */
@Composable
fun BrushColorSettingsDrawer(
    modifier: Modifier = Modifier,
    shapeSettings: State<ShapeSettings> = mutableStateOf(ShapeSettings()),
    onColorPaletteClick: (position: Offset) -> Unit = {},
    onBrushColorSelected: (String) -> Unit = {},
) {

    // Remembered holder, updated on layout and read when the palette button is clicked
    val brushColorPalettePosition = remember { mutableStateOf(Offset.Zero) }

    Box(modifier = modifier) {
        ColorsComponentStaggered(
            selectedColor = shapeSettings.value.shapeColor,
            onSelectColor = onBrushColorSelected,
            leadingIcon = {
                Box(modifier = Modifier.onGloballyPositioned {
                    // The position is relative to the root layout: a box at x=120, y=300 in the
                    // root gives Offset(120f, 300f), and it is refreshed whenever the box moves.
                    brushColorPalettePosition.value = it.positionInRoot()
                }) {
                    // The holder is read at tap time, so the latest stored position is sent.
                    IconButton(
                        onClick = {
                            onColorPaletteClick.invoke(
                                brushColorPalettePosition.value
                            )
                        },
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    ) {
                        ComposableSingletonsBrushColorSettingsDrawerKt.addColorIcon()
                    }
                    // Drawn after the button in the same Box, so this bitmap sits over it at the
                    // same size and center.
                    Image(
                        bitmap = ImageBitmap.imageResource(id = R.drawable.gradient_border),
                        contentDescription = "palette",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                }
            })
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // All defaults are used, so the preview shows the default ShapeSettings color.
    BrushColorSettingsDrawer()
}
