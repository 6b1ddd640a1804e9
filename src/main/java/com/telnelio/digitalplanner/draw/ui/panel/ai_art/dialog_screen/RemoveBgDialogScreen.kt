/*
 * Two Compose dialog layouts, one for tablets and one for compact screens, render the same
 * remove-background screen: a dismiss button, the AI image with its processing state, ratio
 * buttons, a remove-background button and a save button. Neither layout holds state of its own.
 * The image and processing flag arrive as State objects, and every user action leaves through a
 * callback, so the caller owns the image and decides what each action does. The two variants
 * differ only in how they size the surface and its children.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art.dialog_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telnelio.digitalplannerapp.compose_common.DismissButton
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

/**
 * Tablet layout: each child below the dismiss button takes 40% of the column width, so the image
 * and the buttons share one width.
 */
@Composable
fun RemoveBgDialogScreenTablet(
    modifier: Modifier = Modifier,
    aiImage: State<AiImage?> = remember { mutableStateOf(null) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onRemoveBackground: () -> Unit = {},
    onRatioSelected: (String) -> Unit = {},
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Setting usePlatformDefaultWidth to false lets content size the dialog instead of the
    // platform width. Routing onDismissRequest to onCancel makes a back press or an outside tap
    // act like the dismiss button.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // This Surface has no size modifier, so it wraps the column's content.
        Surface(shape = RoundedCornerShape(22.dp)) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Alignment.End follows layout direction, so the dismiss button sits at the
                // trailing edge in both LTR and RTL.
                DismissButton(modifier = Modifier.align(Alignment.End), onClick = onCancel)
                // The image gets the State holders rather than their values, so it reads them
                // itself and redraws when the caller changes them.
                AiImage(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth(fraction = .4f),
                    isProcessing = isProcessing,
                    aiImage = aiImage
                )
                // The tablet buttons use the same 40% width fraction as the image, so all of them
                // line up.
                RatioButtons(
                    modifier = Modifier
                        .fillMaxWidth(fraction = .4f)
                        .padding(top = 15.dp),
                    selectedRatio = aiImage.value?.ratio ?: AiImage.DEFAULT_RATIO,
                    onRatioSelected = onRatioSelected
                )
                // Putting padding after fillMaxWidth takes the 15 dp gap outside the 40% width, so
                // the buttons stay aligned with the image.
                RemoveBackgroundButton(
                    modifier = Modifier
                        .fillMaxWidth(fraction = .4f)
                        .padding(top = 15.dp),
                    onClick = onRemoveBackground
                )
                YellowButton(
                    modifier = Modifier
                        .fillMaxWidth(fraction = .4f)
                        .padding(top = 15.dp),
                    text = stringResource(R.string.ai_save),
                    onClick = onSave
                )
            }
        }
    }
}

/**
 * Compact layout: the caller's modifier goes on the Surface, which takes 90% of the window width
 * and 60% of its height.
 */
@Composable
fun RemoveBgDialogScreenCompact(
    modifier: Modifier = Modifier,
    aiImage: State<AiImage?> = remember { mutableStateOf(null) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onRemoveBackground: () -> Unit = {},
    onRatioSelected: (String) -> Unit = {},
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = modifier
                .fillMaxWidth(.9f)
                .fillMaxHeight(.6f),
            shape = RoundedCornerShape(22.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DismissButton(modifier = Modifier.align(Alignment.End), onClick = onCancel)
                // With SpaceBetween, the image takes 55% of the column's inner height and the
                // remaining space spreads between children.
                AiImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(fraction = .55f),
                    isProcessing = isProcessing,
                    aiImage = aiImage
                )
                // Reading aiImage.value here recomposes the ratio buttons when the image changes;
                // a null image selects AiImage.DEFAULT_RATIO.
                RatioButtons(
                    modifier = Modifier.fillMaxWidth(),
                    selectedRatio = aiImage.value?.ratio ?: AiImage.DEFAULT_RATIO,
                    onRatioSelected = onRatioSelected
                )
                RemoveBackgroundButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = onRemoveBackground
                )
                // Save only calls onSave; any persisting of the image is left to the caller.
                YellowButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.ai_save),
                    onClick = onSave
                )
            }
        }
    }
}
