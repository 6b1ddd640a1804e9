/*
 * Shows a colour's hex code, red, green, blue and alpha as a row of five small read-only boxes,
 * each built by InfoPanel as an outlined text field with a caption below. The caller's
 * MutableState values are read on each recomposition, so writing to them elsewhere updates the
 * display. toHex builds a six-digit RGB hex string from a Color, and Preview renders the row with
 * its default states.
 */
package com.telnelio.digitalplanner.draw.ui.components.ColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Displays each state as it stands, apart from alpha, which is scaled by 100 and truncated to a
 * whole number, so 0.5f shows as "50".
 */
@Composable
fun ColorInfoPanel(
    modifier: Modifier = Modifier,
    hexVal: MutableState<String> = remember { mutableStateOf("4D00D4") },
    redVal: MutableState<String> = remember { mutableStateOf("255") },
    greenVal: MutableState<String> = remember { mutableStateOf("255") },
    blueVal: MutableState<String> = remember { mutableStateOf("255") },
    alphaVal: MutableState<Float> = remember { mutableStateOf(100f) },
) {

    // Every box has weight(1f), so the five boxes split the row width equally. The 3dp horizontal
    // padding on R and B puts the gaps between neighbouring boxes.
    Row(
        modifier = modifier,
    ) {
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .weight(1f),
            value = hexVal.value,
            onValueChange = {},
            title = "Hex",
            isReadOnly = true,
        )
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .padding(horizontal = 3.dp, vertical = 0.dp)
                .weight(1f),
            value = redVal.value,
            onValueChange = {},
            title = "R",
            isReadOnly = true,
        )
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .weight(1f),
            value = greenVal.value,
            title = "G",
            isReadOnly = true,
        )
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .padding(horizontal = 3.dp, vertical = 0.dp)
                .weight(1f),
            value = blueVal.value,
            title = "B",
            isReadOnly = true,
        )
        InfoPanel(
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .weight(1f),
            value = (alphaVal.value * 100).toInt().toString(),
            onValueChange = {
                if (!it.isBlank()) {
                    // Clamps typed text to 0..100 and stores it as a fraction, so "150" becomes
                    // 100 and then 1.0f, which displays again as "100". Blank input is skipped,
                    // which keeps an empty string away from toInt().
                    alphaVal.value = (it.toInt().coerceIn(0, 100)) * 0.01f
                }
            },
            title = "A",
            isReadOnly = true,
        )
    }
}

/**
 * Stacks an outlined text field above its caption, centred in a column.
 */
@Composable
private fun InfoPanel(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit = {},
    title: String,
    isReadOnly: Boolean = false,
) {
    // Read once here so the Done action below can close the soft keyboard. It is null where no
    // controller is available, hence the safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .drawBehind {
                    // Draws a 1dp gray outline behind the text. This sets no size, so the box
                    // keeps the text field's own size.
                    drawRect(
                        color = Color.Gray,
                        style = Stroke(1.dp.toPx())
                    )
                },
            readOnly = isReadOnly,
            textStyle = TextStyle.Default.copy(
                fontSize = 8.sp,
                textAlign = TextAlign.Center,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboard?.hide()
                }
            ),
            singleLine = false
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 3.dp),
            fontSize = 8.sp,
        )
    }
}

/**
 * Scales each channel from 0..1 to 0..255, truncates it and prints it as two uppercase hex digits,
 * with alpha left out. For example, Color.Red with "#" gives "#FF0000", and a red of 0.5f becomes
 * 127, printed as "7F".
 */
fun Color.toHex(startSymbol: String = ""): String {
    return String.format(
        "$startSymbol%02X%02X%02X",
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )
}

/**
 * Renders the panel full width on a white background, using the default hex and channel states.
 */
@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        horizontalAlignment = Alignment.Start,
    ) {
        ColorInfoPanel(
            Modifier
                .fillMaxWidth()
        )
    }
}
