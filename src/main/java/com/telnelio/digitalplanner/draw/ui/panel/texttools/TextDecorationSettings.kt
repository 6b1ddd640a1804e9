/*
 * Shows a text-formatting panel with four style buttons in a row and two sliders, all drawn from a
 * nullable TextState read through a Compose State. The composable keeps no state of its own. Each
 * button passes its click to a callback, and each slider passes its value. The caller must write
 * the change back into that State before the icons and labels update. Because textState.value is
 * read during composition, the panel recomposes whenever that State changes.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.telnelio.digitalplanner.draw.ui.components.SliderComponent
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * Every callback defaults to an empty lambda, so a control the caller leaves unwired does nothing
 * when used.
 */
@Composable
fun TextDecorationSettings(
    modifier: Modifier = Modifier,
    textState: State<TextState?>,
    onBoldClicked: () -> Unit = {},
    onItalicClicked: () -> Unit = {},
    onUnderlineClicked: () -> Unit = {},
    onStrikeThrough: () -> Unit = {},
    onKerningChanged: (Int) -> Unit = {},
    onInterlineChanged: (Int) -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {
            IconButton(onClick = onBoldClicked) {
                // An icon shows its active drawable only when its flag is exactly true. With a
                // null TextState, all four icons show as inactive.
                Image(painter = painterResource(id = if (textState.value?.isBold == true) R.drawable.icon_text_bold_active else R.drawable.icon_text_bold_inactive), contentDescription = "bold")
            }
            IconButton(onClick = onItalicClicked) {
                Image(painter = painterResource(id = if (textState.value?.isItalicon == true) R.drawable.icon_text_italicon_active else R.drawable.icon_text_italicon_inactive), contentDescription = "italic")
            }

            IconButton(onClick = onUnderlineClicked) {
                Image(painter = painterResource(id = if (textState.value?.isUnderline == true) R.drawable.icon_text_underline_active else R.drawable.icon_text_underline_inactive), contentDescription = "underline")
            }

            IconButton(onClick = onStrikeThrough) {
                Image(painter = painterResource(id = if (textState.value?.isStriketrough == true) R.drawable.icon_text_strikethrought_active else R.drawable.icon_text_strikethrough_inactive), contentDescription = "strikethrough")
            }
        }

        // The slider reports a Float; callers receive it truncated to Int
        SliderComponent(currentValue = textState.value?.kerningSize?.toFloat() ?: 0f, maxVal = 100f, onNewValue = { onKerningChanged(it.toInt()) }, startContent = { Text(text = "Kerning") }) {
            // When TextState is null, the label is empty text while the slider position falls back
            // to 0f.
            Text(text = textState.value?.kerningSize?.toString()?: "")
        }

        // This works the same way as kerning, with maxVal also set to 100f. For example, a slider
        // value of 42.9f reaches onInterlineChanged as 42.
        SliderComponent(currentValue = textState.value?.interligneSize?.toFloat() ?: 0f, maxVal = 100f, onNewValue = { onInterlineChanged(it.toInt()) }, startContent = { Text(text = "Interline") }) {
            Text(text = textState.value?.interligneSize?.toString()?: "")
        }
    }

}

@Preview
@Composable
private fun Preview() {
    // The preview starts from null state and uses the default no-op callbacks, so it shows the
    // empty, all-inactive look and clicks change nothing.
    val state = remember {mutableStateOf<TextState?>(null)}
    TextDecorationSettings(textState = state)
}
