/*
 * Draws a horizontal rainbow hue bar on a Compose canvas and stores the chosen hue, in degrees, in
 * a float state that the caller passes in or that is remembered here. Taps and drags turn the
 * pointer x into a hue through setHue. Each draw pass writes the canvas bounds into hueRect, which
 * the gesture handlers then use.
 */
package com.telnelio.digitalplanner.draw.ui.components.ColorPalette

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.min

@Composable
fun HueSlider(
    modifier: Modifier = Modifier,
    state: MutableState<Float> = remember { mutableStateOf(0f) }
) {
    // Holds the 300 by 100 default until the first draw replaces it with the canvas bounds.
    var hueRect = remember { Rect(0f, 0f, 300f, 100f) }
    // The constant key keeps these gesture detectors running across recompositions.
    Canvas(modifier = modifier.pointerInput(true) {
        detectTapGestures(onTap = { offset ->
            setHue(state, hueRect, offset.x)
        })
    }.pointerInput(true) {
        detectDragGestures(onDrag = { change, _ ->
            setHue(state, hueRect, change.position.x)
        })
    }) {
        hueRect = Rect(Offset.Zero, size)
        // The knob side is the shorter canvas side divided by 1.2, so a 300 by 100 bar gives a
        // side of about 83.3.
        val hueKnobSize = min(hueRect.height, hueRect.width) / 1.2f
        drawHue(this, hueRect, Rect(
            offset = Offset(
                x = state.value * (360 / hueRect.width) - hueKnobSize / 2,
                y = hueRect.top + (hueRect.height - hueKnobSize)
            ),
            size = Size(hueKnobSize, hueKnobSize)
        ), state)
    }
}

private fun setHue(
    state: MutableState<Float>,
    hueRect: Rect,
    float: Float
) {
    // Scales x to degrees with no clamping. On a 300-wide bar, x = 150 gives 180, and drags past
    // either edge give values below 0 or above 360.
    state.value = float * (360 / hueRect.width)
}

// One vertical line per pixel column sweeps the hue range, then the white selector is drawn on top.
private fun drawHue(
    drawScope: DrawScope,
    rect: Rect,
    selectorRect: Rect,
    currentHue: MutableState<Float>
) {
    val colors = IntArray(rect.width.toInt())
    var hue = 0f
    repeat(rect.width.toInt()) { i ->
        val color = android.graphics.Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        colors[i] = color
        // The step is 360 over the whole-pixel width, so at width 300 each column advances 1.2
        // degrees and the last one sits at 358.8.
        hue += 360f / rect.width.toInt()
        drawScope.drawLine(Color(color), Offset(i.toFloat(), 0f), Offset(i.toFloat(), rect.bottom))
    }
    // Uses only the selector's size. The x inverts setHue and is clamped so the knob stays inside
    // the bar, while the y centres it vertically.
    drawScope.drawRect(
        color = Color.White,
        topLeft = Offset(
            (currentHue.value / (360 / rect.width)).coerceIn(
                0f..(rect.width - selectorRect.width)), (rect.top + (rect.height -
                        selectorRect.height) / 2).coerceAtMost(rect.height)
        ),
        size = selectorRect.size
    )
}

/**
 * Previews the slider at 80% width and 20% height, using its own remembered state.
 */
@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HueSlider(
            Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.2f)
        )
    }
}
