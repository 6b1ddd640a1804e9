/*
 * Renders the text tool's colour settings: a font-colour row and a background-colour row, each
 * built from ColorsComponent with a palette button placed before its swatches. Each row reads its
 * selected colour from the shared TextState, and a pick goes back to the caller as a colour string
 * through a callback. Apart from the remembered palette positions, the composable keeps no state
 * and never changes textState itself. Each palette button records its window position during
 * layout. When tapped, it passes that position and a flag (true for font, false for background) to
 * onColorPaletteClick, so the caller can place a picker next to it.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplanner.draw.ui.panel.brushtools.ColorsComponent
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * Entry point for the panel. When textState holds null, both rows get an empty string as the
 * selected colour and the transparent option stays unoutlined. Because textState.value is read
 * during composition, a change to the state recomposes the rows.
 */
@Composable
fun TextColorSettings(
    modifier: Modifier = Modifier,
    textState: State<TextState?>,
    onColorPaletteClick: (Offset, Boolean) -> Unit = { _: Offset, _: Boolean -> },
    onFontColorSelected: (String) -> Unit = {},
    onBackgroundColorSelected: (String) -> Unit = {}
) {
    // Window position of the background palette box. It is rewritten on every layout pass and
    // read when the palette button is tapped. It stays Offset.Zero until the box has been
    // positioned once.
    var backgroundPalettePosition by remember { mutableStateOf(Offset.Zero) }
    // Same role as the background position, for the font-colour palette box.
    var fontColorPalettePosition by remember { mutableStateOf(Offset.Zero) }

    // Stacks label, font row, label, background row from the top. The caller's modifier is applied
    // only to this outer column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.font_color),
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 20.sp,
            fontFamily = Fonts.rawLineBold
        )
        // Font row: its highlighted swatch comes from fontColor, and a swatch tap is forwarded
        // unchanged to onFontColorSelected.
        ColorsComponent(
            selectedColor = textState.value?.fontColor ?: "",
            onSelectColor = onFontColorSelected,
            leadingIcon = {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .onGloballyPositioned { coordinates ->
                            fontColorPalettePosition = coordinates.positionInWindow()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The position passed on tap is the top-left of the surrounding 40dp box, not
                    // of this 36dp button, which sits centred 2dp inside it. The true flag tells
                    // the caller that the font colour is being edited.
                    IconButton(
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.Center),
                        onClick = {
                            onColorPaletteClick.invoke(fontColorPalettePosition, true)
                        },
                        content = {
                            Surface(
                                modifier = Modifier
                                    .fillMaxSize(),
                                color = Color.Transparent,
                                contentColor = Color.White,
                                elevation = 0.dp
                            ) {
                                Box(
                                    modifier = Modifier.padding(
                                        vertical = 2.dp,
                                        horizontal = 2.dp
                                    )
                                ) {
                                    // The 2dp padding on each side of the 36dp button leaves 36 -
                                    // 4 = 32dp, which matches this image's size.
                                    Image(
                                        bitmap = ImageBitmap.imageResource(id = com.telnelio.digitalplannerapp.feature.draw.R.drawable.gradient_border),
                                        contentDescription = "palette",
                                        modifier = Modifier
                                            .size(32.dp)
                                    )
                                }
                            }
                        }
                    )
                    // This image is declared after the IconButton in the same Box, so it is drawn
                    // over the button at the same centre. At 36dp it is 4dp wider than the image
                    // inside the button.
                    Image(
                        modifier = Modifier.size(36.dp).align(Alignment.Center),
                        bitmap = ImageBitmap.imageResource(id = com.telnelio.digitalplannerapp.feature.draw.R.drawable.gradient_border),
                        contentDescription = "palette"
                    )
                }
            }
        )

        // Vertical padding, rather than bottom-only as on the first label, adds a 16dp gap above
        // to separate this label from the font row.
        Text(
            text = stringResource(R.string.background_color),
            modifier = Modifier.padding(vertical = 16.dp),
            fontSize = 20.sp,
            fontFamily = Fonts.rawLineBold
        )

        // Background row: it has the same palette-button layout as the font row and also offers a
        // transparent option. Its selection comes from backgroundColor.
        ColorsComponent(
            selectedColor = textState.value?.backgroundColor ?: "",
            onSelectColor = onBackgroundColorSelected,
            leadingIcon = {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .onGloballyPositioned { coordinates ->
                            backgroundPalettePosition = coordinates.positionInWindow()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Passing false, with the background box's own recorded position, lets the
                    // shared onColorPaletteClick tell which row opened the palette.
                    IconButton(
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.Center),
                        onClick = { onColorPaletteClick.invoke(backgroundPalettePosition, false) },
                        content = {
                            Surface(
                                modifier = Modifier
                                    .fillMaxSize(),
                                color = Color.Transparent,
                                contentColor = Color.White,
                                elevation = 0.dp
                            ) {
                                Box(
                                    modifier = Modifier.padding(
                                        vertical = 2.dp,
                                        horizontal = 2.dp
                                    )
                                ) {
                                    Image(
                                        bitmap = ImageBitmap.imageResource(id = com.telnelio.digitalplannerapp.feature.draw.R.drawable.gradient_border),
                                        contentDescription = "palette",
                                        modifier = Modifier
                                            .size(32.dp)
                                    )
                                }
                            }
                        }
                    )
                    Image(
                        modifier = Modifier.size(36.dp).align(Alignment.Center),
                        bitmap = ImageBitmap.imageResource(id = com.telnelio.digitalplannerapp.feature.draw.R.drawable.gradient_border),
                        contentDescription = "palette"
                    )
                }
                // Transparent background option, outlined while it is selected
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .border(
                            1.dp,
                            color = if (textState.value?.backgroundColor == "#00000000") Color.DarkGray else Color.Transparent,
                            RoundedCornerShape(10.dp)
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The light grey border on this 32dp surface is always shown. The dark grey
                    // outline on the outer 36dp box appears only when backgroundColor equals
                    // "#00000000" exactly. Because it is a plain string comparison, any other
                    // spelling of the same colour leaves the option unmarked.
                    Surface(
                        modifier = Modifier
                            .size(32.dp)
                            .border(
                                1.dp,
                                Color.LightGray,
                                RoundedCornerShape(10.dp)
                            )
                    ) {
                        // A tap sends "#00000000" through the same onBackgroundColorSelected
                        // callback the swatches use, so the caller handles it like any other pick.
                        // The content lambda is empty, so the button draws nothing of its own
                        // inside the surface.
                        IconButton(
                            modifier = Modifier,
                            onClick = {
                                onBackgroundColorSelected("#00000000")
                            },
                            content = {

                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Design-time preview that uses only the default no-op callbacks, so tapping anything here has no
 * effect.
 */
@Preview
@Composable
private fun Preview() {
    // A null TextState exercises the empty-selection path. remember keeps the same state object
    // across recompositions of the preview.
    val textState = remember { mutableStateOf<TextState?>(null) }
    TextColorSettings(textState = textState)
}
