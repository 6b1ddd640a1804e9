/*
 * Renders a text-formatting panel: a row of four toggle icon buttons for bold, italic, underline
 * and strikethrough, followed by a font-size slider. The composable only reads the caller's State
 * holder, so icons, slider position and size label show whatever TextState the caller last stored
 * there. Each tap or slider move is passed to a caller-supplied callback, and the panel changes
 * only after the caller updates that state.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplanner.draw.ui.components.SliderComponent
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * When the state holds null, every icon shows as inactive, the slider sits at 0 and the size label
 * is empty, as in the preview below.
 */
@Composable
fun TextDecorationSettingsDrawer(
    modifier: Modifier = Modifier,
    textState: State<TextState?>,
    onBoldClicked: () -> Unit = {},
    onItalicClicked: () -> Unit = {},
    onUnderlineClicked: () -> Unit = {},
    onStrikeThrough: () -> Unit = {},
    onFontSizeChanged: (fontSize: Int) -> Unit = {}
) {
    Column {
        // The caller's modifier is applied only to this button row, not to the outer column or the
        // slider; SpaceBetween spreads the four buttons across the full width.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(onClick = onBoldClicked) {
                Image(
                    painter = painterResource(
                        if (textState.value?.isBold == true) {
                            R.drawable.icon_text_bold_active
                        } else {
                            R.drawable.icon_text_bold_inactive
                        }
                    ),
                    contentDescription = "bold"
                )
            }

            IconButton(onClick = onItalicClicked) {
                Image(
                    painter = painterResource(if (textState.value?.isItalicon == true) R.drawable.icon_text_italicon_active else R.drawable.icon_text_italicon_inactive),
                    contentDescription = "italic"
                )
            }

            IconButton(onClick = onUnderlineClicked) {
                Image(
                    painter = painterResource(
                        if (textState.value?.isUnderline == true) {
                            R.drawable.icon_text_underline_active
                        } else {
                            R.drawable.icon_text_underline_inactive
                        }
                    ),
                    contentDescription = "underline"
                )
            }

            // The strikethrough callback takes no argument, like the others, so toggling logic
            // lives entirely with the caller.
            IconButton(onClick = onStrikeThrough) {
                Image(
                    painter = painterResource(
                        if (textState.value?.isStriketrough == true) {
                            R.drawable.icon_text_strikethrought_active
                        } else {
                            R.drawable.icon_text_strikethrough_inactive
                        }
                    ),
                    contentDescription = "strikethrough",
                )
            }
        }

        // The slider value is the font size as a float, or 0 when absent, with an upper bound of
        // 100; new values are truncated by toInt, so 42.7 becomes 42 before reaching the callback.
        SliderComponent(
            modifier = Modifier.padding(top = 8.dp),
            currentValue = textState.value?.fontSize?.toFloat() ?: 0f,
            maxVal = 100f,
            title = stringResource(id = R.string.size),
            onNewValue = { onFontSizeChanged(it.toInt()) },
            endContent = {
                Text(
                    text = "${textState.value?.fontSize ?: ""}",
                    fontSize = 20.sp,
                    fontFamily = Fonts.rawLineRegular
                )
            }
        )
    }
}

/**
 * Passes a null state and leaves every callback as a no-op, so the preview shows the empty, fully
 * inactive layout.
 */
@Preview
@Composable
private fun Preview() {
    TextDecorationSettingsDrawer(
        textState = remember {
            mutableStateOf(null)
        }
    )
}
