/*
 * Draws a saturation/value square for one hue and turns taps and drags on it into saturation and
 * value. The canvas multiplies a horizontal white-to-hue ramp by a vertical white-to-black ramp,
 * then marks the current pair with a ring. Gestures inside the last drawn bounds go to
 * setSaturationAndValue, which writes the caller's states and so moves the ring. The bounds sit in
 * a state that each draw refreshes.
 */
package com.telnelio.digitalplanner.draw.ui.components.ColorPalette

import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Saturation and value run from 0 to 1, with saturation rising to the right and value rising
 * upward; hue is in degrees, as HSVToColor expects, and is only read.
 */
@Composable
fun SaturationAndValueSlider(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 30.dp,
    selectorRadius: Dp = 12.dp,
    currentHue: State<Float> = remember { mutableStateOf(300f) },
    currentSaturation: MutableState<Float> = remember { mutableStateOf(.75f) },
    currentValue: MutableState<Float> = remember { mutableStateOf(.75f) }
) {
    // These are placeholder bounds until the first draw replaces them, so a gesture before that
    // maps against 300 by 100.
    val rect = remember { mutableStateOf(Rect(0f, 0f, 300f, 100f)) }

    Canvas(
        modifier = modifier
            .pointerInput(true) {
                // Only positions inside the bounds are applied, so a drag past an edge keeps the
                // last inside values instead of clamping them.
                detectDragGestures { change, dragAmount ->
                    if (rect.value.contains(change.position)) {
                        setSaturationAndValue(
                            currentSaturation,
                            currentValue,
                            rect,
                            change.position
                        )
                    }
                }
            }
            .pointerInput(true) {
                detectTapGestures { offset ->
                    if (rect.value.contains(offset)) {
                        setSaturationAndValue(
                            currentSaturation,
                            currentValue,
                            rect,
                            offset
                        )
                    }
                }
            }
    ) {
        // The bounds start at the origin, so the pixel mapping needs no left or top offset.
        rect.value = Rect(offset = Offset.Zero, size = size)

        // The top of the bounds is zero, so both y ends match and this ramp varies only with x.
        var saturationShader = LinearGradient(
            rect.value.left,
            rect.value.left,
            rect.value.right,
            rect.value.top,
            0xFFFFFFFF.toInt(),
            Color.HSVToColor(floatArrayOf(currentHue.value, 1f, 1f)),
            Shader.TileMode.CLAMP
        )

        var valueShader = LinearGradient(
            rect.value.left,
            rect.value.top,
            rect.value.left,
            rect.value.bottom,
            0xFFFFFFFF.toInt(),
            0xFF000000.toInt(),
            Shader.TileMode.CLAMP
        )

        drawIntoCanvas {
            // Multiplying the ramps gives white to the pure hue along the top and black along the
            // bottom, which is each position's HSV color.
            val paint = Paint().apply {
                shader = ComposeShader(
                    saturationShader,
                    valueShader,
                    PorterDuff.Mode.MULTIPLY
                )
            }

            // Rounding only affects what is drawn; gestures still use the full rectangle, so the
            // corners remain selectable.
            it.drawRoundRect(
                left = rect.value.left,
                top = rect.value.top,
                right = rect.value.right,
                bottom = rect.value.bottom,
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint = paint
            )
        }

        //draw saturation and value selector
        drawCircle(
            color = androidx.compose.ui.graphics.Color.White,
            radius = selectorRadius.toPx(),
            center = Offset(
                x = currentSaturation.value / (1f / rect.value.width),
                y = (1f - currentValue.value) / (1f / rect.value.height)
            ),
            style = Stroke(width = 1.dp.toPx())
        )
    }
}

/**
 * This is the inverse of the ring placement, which puts the ring at saturation times width and (1
 * − value) times height. In a 300 by 100 square, a touch at (150, 20) gives saturation 0.5 and
 * value 0.8.
 */
private fun setSaturationAndValue(saturation: MutableState<Float>, value: MutableState<Float>, rect: MutableState<Rect>, offset: Offset) {
    saturation.value = 1f / rect.value.width * offset.x
    // Value is flipped because y grows downward.
    value.value = 1f - 1f / rect.value.height * offset.y
}

@Preview
@Composable
private fun Preview() {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the default saturation and value of 0.75, the ring sits three quarters across and a
        // quarter down.
        SaturationAndValueSlider(
            modifier = Modifier.fillMaxWidth(.8f).fillMaxHeight(.8f),
            currentHue = remember { mutableStateOf(300f) }
        )
    }
}
