/*
 * Shows the dialog for a selected AI image, picking a compact or a tablet layout by window width
 * class. Nothing is drawn while aiImage holds null. Otherwise both layouts get the same state
 * objects and callbacks unchanged, so the choice only decides which screen arranges them.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.dialog_screen.RemoveBgDialogScreenCompact
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.dialog_screen.RemoveBgDialogScreenTablet
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

@Composable
fun AiImageSelectedDialog(
    modifier: Modifier = Modifier,
    aiImage: State<AiImage?> = remember { mutableStateOf(null) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onRemoveBackground: () -> Unit = {},
    onRatioSelected: (String) -> Unit = {},
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Reading the value here makes this recompose when the image is set or cleared; the unwrapped
    // image is not used, and the State itself is passed on.
    aiImage.value?.let {
        // Only Compact gets the compact screen; every other width class, such as Medium or
        // Expanded, falls through to the tablet screen.
        when(screenSize) {
            WindowWidthSizeClass.Compact -> {
                RemoveBgDialogScreenCompact(
                    modifier = modifier,
                    aiImage = aiImage,
                    isProcessing = isProcessing,
                    onRemoveBackground = onRemoveBackground,
                    onRatioSelected = onRatioSelected,
                    onSave = onSave,
                    onCancel = onCancel,
                )
            }

            else -> {
                RemoveBgDialogScreenTablet(
                    modifier = modifier,
                    aiImage = aiImage,
                    isProcessing = isProcessing,
                    onRemoveBackground = onRemoveBackground,
                    onRatioSelected = onRatioSelected,
                    onSave = onSave,
                    onCancel = onCancel,
                )
            }
        }
    }
}
