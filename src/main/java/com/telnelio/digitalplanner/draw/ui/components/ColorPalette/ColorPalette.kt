/*
 * Shows an HSV color picker on a white card with a drop shadow and an optional arrow at the bottom
 * left. It splits the caller's color into hue, saturation, value and opacity states. The sliders
 * and the swatch grid edit those states. The states are then joined into one ARGB color, which is
 * copied back to the caller's states after composition. Red, green, blue and hex readouts are
 * rebuilt from that joined color.
 */
package com.telnelio.digitalplanner.draw.ui.components.ColorPalette

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun ColorPalette(
    modifier: Modifier = Modifier,
    selectedColor: MutableState<Color> = remember { mutableStateOf(Color.Yellow) },
    selectedOpacity: MutableState<Float> = remember { mutableFloatStateOf(0f) },
    withoutArrow: Boolean = false
) {
    // The HSV split is computed on every recomposition. Only its first result seeds the remembered
    // states below.
    val hsvColor = FloatArray(3)
    android.graphics.Color.colorToHSV(selectedColor.value.toArgb(), hsvColor)

    // Because remember has no keys here, a later outside write to selectedColor does not reseed
    // hue, saturation, value or opacity.
    val hue = remember { mutableStateOf(hsvColor.first()) }
    val saturation = remember { mutableStateOf(hsvColor[1]) }
    val value = remember { mutableStateOf(hsvColor.last()) }
    val opacity = remember { mutableStateOf(selectedColor.value.alpha) }

    // A new state holding the joined color is created whenever any of the four inputs changes. Any
    // write a child makes to it lasts only until the next such change.
    val fullSelectedColor =
        remember(opacity.value, hue.value, saturation.value, value.value) {
            mutableStateOf(
                Color(
                    android.graphics.Color.HSVToColor(
                        (opacity.value / (1f / 255)).toInt(),
                        floatArrayOf(hue.value, saturation.value, value.value)
                    )
                )
            )
        }

    //updating selectedColor once fullSelectedColor is changed
    LaunchedEffect(fullSelectedColor.value) {
        selectedColor.value = fullSelectedColor.value
    }

    //updating selectedOpacity once local selectedOpacity is changed
    LaunchedEffect(opacity.value) {
        selectedOpacity.value = opacity.value
    }

    Column(
        modifier = modifier.drawBehind {
            val shadowPath = Path().apply {
                // Define the shape of the shadow with an arrow
                val arrowHeight = 20.dp.toPx()

                moveTo(0f, 0f)
                lineTo(0f, size.height - arrowHeight)

                // When withoutArrow is true, the left edge runs straight into the bottom edge.
                if (!withoutArrow){
                    // Left side of the arrow
                    lineTo(arrowHeight / 2, size.height)

                    // Right side of the arrow
                    lineTo(arrowHeight, size.height - arrowHeight)
                }

                lineTo(size.width, size.height - arrowHeight)
                lineTo(size.width, 0f)
                // close the shadowPath
                close()
            }


            // Draw the shadow under the shadowPath
            drawIntoCanvas { canvas ->
                val paint = Paint().apply {
                    // set the color
                    color = Color.White.toArgb()
                    // shadow radius
                    // offset (x, y)
                    setShadowLayer(
                        12f,
                        3.dp.toPx(),
                        3.dp.toPx(),
                        Color.Gray.toArgb()
                    )
                }
                canvas.nativeCanvas.drawPath(shadowPath.asAndroidPath(), paint)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SaturationAndValueSlider(
            modifier = Modifier
                .fillMaxHeight(fraction = 0.5f)
                .fillMaxWidth(),
            currentHue = hue,
            currentSaturation = saturation,
            currentValue = value
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.2f)
                .padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                Modifier
                    .fillMaxWidth(fraction = 0.75f)
                    .fillMaxHeight(fraction = 0.8f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                HueSlider(modifier = Modifier
                    .weight(0.4f)
                    .fillMaxWidth(),
                    state = hue)
                OpacitySlider(modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
                    .padding(top = 3.dp),
                    currentColor = fullSelectedColor,
                    currentOpacity = opacity)
            }
            // The background is applied before the padding, so the whole 34dp square shows the
            // joined color.
            Box(
                modifier = Modifier
                    .background(color = fullSelectedColor.value)
                    .size(34.dp)
                    .padding(start = 3.dp)
            )
        }
        // These readouts are rebuilt as new states whenever the joined color changes. Any edit
        // ColorInfoPanel makes to them is replaced on the next color change.
        val hexCode = remember(fullSelectedColor.value) {
            mutableStateOf(fullSelectedColor.value.toHex())
        }
        val redColorScale = remember(fullSelectedColor.value) {
            // This yields an integer string in 0..255, such as "255".
            mutableStateOf((fullSelectedColor.value.red * 255).roundToInt().toString())
        }
        val greenColorScale = remember(fullSelectedColor.value) {
            mutableStateOf((fullSelectedColor.value.green * 255).roundToInt().toString())
        }
        val blueColorScale = remember(fullSelectedColor.value) {
            mutableStateOf((fullSelectedColor.value.blue * 255).roundToInt().toString())
        }

        ColorInfoPanel(
            modifier = Modifier.fillMaxWidth(),
            hexVal = hexCode,
            redVal = redColorScale,
            greenVal = greenColorScale,
            blueVal = blueColorScale,
            alphaVal = opacity
        )
        Divider(
            modifier = Modifier.padding(vertical = 3.dp)
        )
        GlobalColors(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 60.dp),
            currentColor = fullSelectedColor.value
        ) { color ->
            val hsvColor = FloatArray(3)
            android.graphics.Color.colorToHSV(color.toArgb(), hsvColor)
            hue.value = hsvColor.first()
            saturation.value = hsvColor[1]
            value.value = hsvColor.last()
        }
    }
}

@Preview(name = "Custom")
@Composable
fun GreetingPreview() {
    Box(modifier = Modifier.fillMaxSize()) {
        // Uses the default states, so the preview opens on Yellow: hue 60, saturation 1, value 1,
        // opacity 1.
        ColorPalette(
            modifier =
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.6f)
                .fillMaxHeight(0.5f)
        )
    }
}
