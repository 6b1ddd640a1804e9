package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

/**
 * Every state parameter defaults to a holder remembered here, so callers pass only the states they
 * drive.
 */
@Composable
private fun AiArtScreen(
    modifier: Modifier = Modifier,
    isLimited: State<Boolean> = remember { mutableStateOf(false) },
    attempts: State<Int> = remember { mutableIntStateOf(0) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    selectedTab: MutableState<Int> = remember { mutableStateOf(0) },
    description: MutableState<String> = remember { mutableStateOf("") },
    generationProgress: State<Float> = remember { mutableFloatStateOf(0f) },
    generationResult: SnapshotStateList<AiImage> = remember { mutableStateListOf() },
    favorites: SnapshotStateList<AiImage> = remember { mutableStateListOf() },
    tips: List<String> = emptyList(),
    onAttemptsClick: () -> Unit = {},
    onGenerate: (desc: String) -> Unit = {},
    onAiGenerationResultImageClick: (AiImage) -> Unit = {},
    onLike: (AiImage) -> Unit = {},
    onDownload: (AiImage) -> Unit = {},
    onEdit: (AiImage) -> Unit = {},
    onSelectFromFavorites: (AiImage) -> Unit = {},
    onDelete: (AiImage) -> Unit = {},
    onResetGenerationResult: () -> Unit = {},
    onClose: () -> Unit = {},
) {

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        // Each change of generationProgress waits 1000 ms, then eases over 3000 ms, so a jump from
        // 0 to 100 is fully shown about 4 s later. Because of the generationProgress != 0 guard,
        // animating back down after a reset to 0 does not count as in progress.
        val progress = animateFloatAsState(
            generationProgress.value,
            animationSpec = tween(
                durationMillis = 3000,
                delayMillis = 1000
            ),
            label = ""
        )
        // Still generating while processing, or while the animated progress hasn't caught up yet
        val generationInProgress =
            isProcessing.value || (progress.value in 1f..99f) && generationProgress.value != 0f

        // The content swap animates only when generationInProgress flips. The body reads its state
        // holders directly rather than the target value.
        AnimatedContent(generationInProgress, label = "") {
            // The body gets the animated State rather than generationProgress, so it shows the
            // delayed, smoothed value.
            AiArtScreenBody(
                progress = progress,
                generationResult = generationResult,
                onClose = onClose,
                selectedTab = selectedTab,
                isLimited = isLimited,
                onAttemptsClick = onAttemptsClick,
                attempts = attempts,
                favorites = favorites,
                onEdit = onEdit,
                onDelete = onDelete,
                onSelectFromFavorites = onSelectFromFavorites,
                description = description,
                tips = tips,
                onGenerate = onGenerate,
                onResetGenerationResult = onResetGenerationResult,
                onAiGenerationResultImageClick = onAiGenerationResultImageClick,
                onLike = onLike,
                onDownload = onDownload
            )
        }
    }
}
