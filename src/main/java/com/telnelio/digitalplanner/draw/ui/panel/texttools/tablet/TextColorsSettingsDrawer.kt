/*
 * Renders a tablet panel with two color pickers for text, one for the font color and one for the
 * background color, each reading its selected value from the shared textState. Choices go straight
 * out through onFontColorSelected and onBackgroundColorSelected, and the composable keeps no
 * selection of its own, so the highlight changes only when the caller updates textState. The font
 * section adds a palette button whose root position is tracked on layout, so onColorPaletteClick
 * learns where it sits. The background section adds a button that sends "#00000000" and outlines
 * itself when that value is current.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplanner.draw.ui.panel.brushtools.ColorsComponentStaggered
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * A null textState gives both pickers an empty selected color. Every callback defaults to a no-op.
 */
@Composable
fun TextColorSettingsDrawer(
    modifier: Modifier = Modifier,
    textState: State<TextState?>,
    onColorPaletteClick: (Offset) -> Unit = {},
    onFontColorSelected: (String) -> Unit = {},
    onBackgroundColorSelected: (String) -> Unit = {}
) {
    // Root position of the palette button, updated on layout and passed to the click callback
    var fontColorPalettePosition by remember {
        mutableStateOf(Offset.Zero)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.font_color),
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.poppins_regular))
        )
        // The trailing lambda adds the palette control after the font color choices.
        ColorsComponentStaggered(
            selectedColor = textState.value?.fontColor ?: "",
            onSelectColor = onFontColorSelected
        ) {
            Box(
                modifier = Modifier
                    .onGloballyPositioned {
                        // This runs after each placement, so a click reports the latest position.
                        // Before the first layout it reports Offset.Zero.
                        fontColorPalettePosition = it.positionInRoot()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The button has no content of its own. The 40dp image drawn after it in the Box
                // sits on top at the same centered size, so the gradient border is what shows.
                IconButton(
                    onClick = {
                        onColorPaletteClick(fontColorPalettePosition)
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                ) {

                }
                Image(
                    bitmap = ImageBitmap.imageResource(com.telnelio.digitalplannerapp.feature.draw.R.drawable.gradient_border),
                    contentDescription = "palette",
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            }
        }
        // The 28dp top padding separates this heading from the font color section above.
        Text(
            text = stringResource(id = R.string.background_color),
            modifier = Modifier.padding(
                top = 28.dp,
                bottom = 12.dp
            ),
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.poppins_regular))
        )
        // The same onBackgroundColorSelected callback serves both the palette entries and the
        // extra button below.
        ColorsComponentStaggered(
            selectedColor = textState.value?.backgroundColor ?: "",
            onSelectColor = onBackgroundColorSelected
        ) {
            // Elvis binds tighter than ==, so a null state compares "" and gives false. The border
            // is DarkGray only when the current background equals the string the button sends. For
            // example, "#00000000" gives DarkGray and "#FF0000" gives Transparent.
            val borderColor = if (textState.value?.backgroundColor ?: "" == "#00000000") {
                Color.DarkGray
            } else Color.Transparent
            // The 40dp box around a 36dp surface leaves 2dp on each side between the selection
            // border and the light gray border.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Surface(
                    modifier = Modifier
                        .size(36.dp)
                        .border(
                            width = 1.dp,
                            color = Color.LightGray,
                            shape = RoundedCornerShape(10.dp)
                        )
                ) {
                    // Sends the fixed value directly instead of going through
                    // ColorsComponentStaggered, which makes the check above true on the next
                    // recomposition.
                    IconButton(
                        onClick = {
                            onBackgroundColorSelected("#00000000")
                        },
                        modifier = Modifier
                    ) {
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // A null state previews the empty-selection path, with no highlighted color and no DarkGray
    // border.
    val textState = remember {
        mutableStateOf<TextState?>(null)
    }
    TextColorSettingsDrawer(
        textState = textState
    )
}
