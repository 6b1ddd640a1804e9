/*
 * Shows two sliders for a brush, one for size and one for opacity, each with a small preview
 * circle drawn in the brush colour. Every value is read from the brushSettings State while
 * composing or drawing, so a change to that state redraws the sliders and previews. Slider moves
 * are passed unchanged to the two callbacks, and the caller is expected to write them back into
 * the settings.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplanner.draw.ui.components.SliderComponent
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

/**
 * The size slider is always shown, while the opacity slider is shown only for brushes other than
 * the eraser.
 */
@Composable
internal fun BrushSizeComponent(
    modifier: Modifier = Modifier,
    brushSettings: State<ShapeSettings>,
    onSizeChanged: (Float) -> Unit = {},
    onAlphaChanged: (Float) -> Unit = {},
    isBold: Boolean = false
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Size runs from 0 to 100. The preview parses shapeColor with parseColor, which throws
        // IllegalArgumentException on a string it cannot read.
        SliderComponent(
            modifier = Modifier.padding(horizontal = 12.dp),
            currentValue = brushSettings.value.shapeWidth.toFloat(),
            maxVal = 100f,
            onNewValue = onSizeChanged,
            title = stringResource(R.string.size),
            endContent = {
                val color = Color(AndroidColor.parseColor(brushSettings.value.shapeColor))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .drawBehind {
                            // The 0.1 offset keeps a width of 0 visible. For example, width 50
                            // gives 0.6, and width 100 gives 1.1, slightly larger than the 24dp
                            // box.
                            val scale = (brushSettings.value.shapeWidth / 100f) + 0.1f
                            // Scale the circle with the brush width
                            withTransform({
                                // Scaling around the centre shrinks the circle in place instead of
                                // towards the top-left corner.
                                scale(scale, scale, center)
                            }) {
                                // With no radius or centre given, the circle fills the box before
                                // scaling.
                                drawCircle(
                                    color = color,
                                )
                            }
                        },
                )
            },
            isBold = isBold
        )
        // Hiding and showing the opacity slider is animated when the brush type changes to or from
        // the eraser.
        AnimatedVisibility(
            visible = brushSettings.value.brushType != BrushType.ERASER,
        ) {
            // Opacity runs from 0 to 255, matching shapeOpacity.
            SliderComponent(
                modifier = Modifier.padding(horizontal = 12.dp),
                currentValue = brushSettings.value.shapeOpacity.toFloat(),
                maxVal = 255f,
                onNewValue = onAlphaChanged,
                title = stringResource(R.string.opacity),
                endContent = {
                    val alpha = (brushSettings.value.shapeOpacity / 255f) * .99f + .01f
                    val color =
                        Color(AndroidColor.parseColor(brushSettings.value.shapeColor)).copy(alpha = alpha)
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .drawBehind {
                                // The alpha maps opacity 0 to 0.01 and 255 to 1.0, so the preview
                                // never disappears completely.
                                drawCircle(
                                    color = color,
                                )
                            },
                    )
                },
                isBold = isBold
            )
        }
    }
}
