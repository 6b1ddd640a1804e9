/*
 * Fills a ComposeView with an AI image dialog, passing the view model's selected-image and
 * processing states and its background-removal and ratio actions to AiImageSelectedDialog through
 * a private pass-through composable.
 */
package com.telnelio.digitalplanner.draw.ui.components

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiImageSelectedDialog
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

fun ComposeView.setRemoveBgDialog(
    viewModel: AiArtViewModel,
    activity: Activity,
    onSave: () -> Unit = {}
) {
    setContent {
        // Recomputed from the activity on each composition; only the width class is passed on.
        val wsc = calculateWindowSizeClass(activity)

        Box {
            // States are handed over whole, so the dialog reads them and recomposes on change;
            // cancelling writes null into selectedAiImage.
            RemoveBgDialog(
                targetImage = viewModel.selectedAiImage,
                isProcessing = viewModel.isProcessingSelectedImage,
                screenSize = wsc.widthSizeClass,
                onRemoveBg = viewModel::removeBackground,
                onRatioSelected = viewModel::changeRatio,
                onSave = onSave,
                onCancel = {
                    viewModel.selectedAiImage.value = null
                }
            )
        }
    }
}

/**
 * Every argument has a default: no image, not processing, and Compact width.
 */
private @Composable fun RemoveBgDialog(
    modifier: Modifier = Modifier,
    targetImage: State<AiImage?> = remember { mutableStateOf(null) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onRemoveBg: () -> Unit = {},
    onRatioSelected: (String) -> Unit = {},
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    AiImageSelectedDialog(
        modifier = modifier,
        aiImage = targetImage,
        isProcessing = isProcessing,
        screenSize = screenSize,
        onRemoveBackground = onRemoveBg,
        onRatioSelected = onRatioSelected,
        onSave = onSave,
        onCancel = onCancel
    )
}
