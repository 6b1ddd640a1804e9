/*
 * Draws a horizontal strip that fades the current color from transparent on the left to opaque on
 * the right, with a white square marking the chosen opacity. Taps and drags on the strip write a
 * new opacity. The draw block saves its bounds in rectSize, and the gesture handlers read that
 * width to scale an x position into 0..1, so input before the first draw uses the 300 px default
 * width.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun OpacitySlider(
    modifier: Modifier = Modifier,
    currentColor: State<Color> = remember{ mutableStateOf(Color.Magenta) },
    currentOpacity: MutableState<Float> = remember{ mutableStateOf (0.5f)}
    ) {
    var rectSize = remember{ Rect(0f, 0f, 300f, 100f)}

    // Maps an x position on the slider to an opacity in 0..1
    fun setOpacity(
        xPos : Float
    ){
        // Divides x by the drawn width and clamps the result. For example, at width 600 a tap at
        // x=150 gives 0.25, and a drag past either edge clamps to 0 or 1.
        currentOpacity.value = (xPos * (1f/rectSize.width)).coerceIn(0f..1f)
    }

    Canvas(
        modifier = modifier
            .pointerInput(true){
                // Uses the absolute pointer position instead of summing dragAmount, so the thumb
                // jumps to the finger.
                detectDragGestures { change, dragAmount ->
                    setOpacity(change.position.x)
                }
            }
            .pointerInput(true){
                detectTapGestures{ change ->
                    setOpacity(change.x)
                }
            },
    ){
        rectSize = this.size.toRect()
        val widthInt = rectSize.width.toInt()
        val opacityArray = IntArray(widthInt)
        var alpha = 0f
        // Draws one 1 px line per column, with alpha rising by 1/width. At width 200, column 100
        // gets alpha 0.5.
        val increment = 1f/widthInt
        for(i in 0 until widthInt){
            drawLine(
                color = currentColor.value.copy(alpha = alpha),
                start = Offset(i.toFloat(), 0f),
                end = Offset(i.toFloat(), rectSize.height)
            )
            alpha += increment
        }
        val sliderBarPos = currentOpacity.value * rectSize.width
        // The thumb is a square 0.8 times the strip height. At height 100 it is 80 px, inset 10 px
        // vertically. At opacity 0, its left edge would be -40 and is clamped to 0 so it stays
        // inside the strip.
        val sliderWidth = rectSize.height * 0.8f
        drawRect(
            color = Color.White,
            topLeft = Offset(
                (sliderBarPos - sliderWidth/2).coerceIn(rectSize.left, rectSize.right - sliderWidth),
                ((rectSize.height - sliderWidth)/2).coerceIn(rectSize.top, rectSize.bottom)
                ),
            size = Size(sliderWidth, sliderWidth)
        )
    }
}

@Composable
@Preview
private fun Preview(){
    Column(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight(0.4f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OpacitySlider(modifier = Modifier.fillMaxSize())
    }
}
