/*
 * Compose pieces for the AI art dialog: an image preview with a progress overlay, a
 * remove-background button with a dashed outline, and a row of selectable ratio cards. The preview
 * takes its image and processing flag as State objects and reads them inside its body, so it
 * recomposes whenever the caller changes either value. The button and the ratio row hold no state
 * of their own. They only report clicks through callbacks, and the caller decides what is
 * selected.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art.dialog_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

/**
 * With the default arguments, the remembered states are local and cannot be reached from outside,
 * so the preview stays empty and without a spinner unless the caller passes its own State objects.
 */
@Composable
fun AiImage(
    modifier: Modifier = Modifier,
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    aiImage: State<AiImage?> = remember { mutableStateOf(null) }
) {
    // Later children of a Box draw on top of earlier ones, so the spinner sits centred over the
    // image.
    Box(contentAlignment = Alignment.Center) {
        if (aiImage.value != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(aiImage.value!!.tempImage ?: aiImage.value!!.path)
                    .build(),
                contentDescription = null,
                modifier = modifier.clip(RoundedCornerShape(16.dp)),
                filterQuality = FilterQuality.High
            )
        }
        // The spinner animates in and out each time isProcessing flips, rather than appearing
        // abruptly.
        AnimatedVisibility(visible = isProcessing.value) {
            CircularProgressIndicator(strokeWidth = 8.dp)
        }
    }
}

@Composable
fun RemoveBackgroundButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // This value is in raw pixels, not dp, so the dashed outline looks thinner on denser screens.
    val strokeWidth = 5f
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.drawBehind {
            // The visible outline is drawn by hand behind the button: 25 px dashes with 17 px
            // gaps, round caps, and corners rounded by 23 px. The button's own border below is
            // zero-width and transparent, so only this dashed outline shows.
            drawRoundRect(
                color = Color.Black,
                style = Stroke(
                    width = strokeWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(25f, 17f), 0f),
                    cap = StrokeCap.Round
                ),
                cornerRadius = CornerRadius(23f, 23f)
            )
        },
        border = BorderStroke(0.dp, Color.Transparent),
        contentPadding = PaddingValues(0.dp, 0.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Black
        )
    ) {
        // The button content lays out in a row: icon, then a 10 dp gap, then the label.
        Image(painter = painterResource(id = R.drawable.icon_remove_background), contentDescription = null)
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(id = R.string.ai_remove_background),
            fontFamily = Fonts.raleWayBold,
            fontSize = 17.sp
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RatioButtons(
    modifier: Modifier = Modifier,
    selectedRatio: String = AiImage.ratios.first(),
    ratios: List<String> = AiImage.ratios,
    onRatioSelected: (String) -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each ratio gets one fixed 88 by 48 dp card, and SpaceBetween spreads the cards across
        // the row's width.
        for (ratio in ratios) {
            val isSelected = selectedRatio == ratio
            // When selected, the background and the border both animate to yellow at 0.2 alpha.
            // Otherwise they fade back to light gray at 0.4 alpha and to gray.
            val backgroundColor = animateColorAsState(
                targetValue = if (isSelected) Colors.yellow.copy(alpha = 0.2f) else Color.LightGray.copy(
                    alpha = 0.4f
                ),
                label = ""
            )
            val borderColor = animateColorAsState(
                targetValue = if (isSelected) Colors.yellow.copy(alpha = 0.2f) else Color.Gray,
                label = ""
            )
            Card(
                onClick = remember(isSelected, onRatioSelected, ratio) {{
                    if (!isSelected) onRatioSelected(ratio)
                }},
                modifier = Modifier.size(88.dp, 48.dp),
                shape = RoundedCornerShape(12.dp),
                contentColor = Color.Black,
                border = BorderStroke(
                    2.dp,
                    color = borderColor.value
                )
            ) {
                // An inner Box fills the whole card to paint the animated background and to centre
                // the ratio label.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = backgroundColor.value
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = ratio,
                        fontSize = 17.sp,
                        fontFamily = Fonts.raleWayBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
