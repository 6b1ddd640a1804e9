/*
 * Groups the observable state and callbacks for an AI image-generation tools panel into one holder
 * built from Compose snapshot state and lambdas. Fields typed as State can be read through this
 * type but not assigned, while the MutableState fields (tab, description, dialog flags) can be
 * written by the panel. Every callback defaults to a no-op.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

/**
 * Each default instance creates fresh state holders. isShowingLimitDialog starts true while every
 * other flag starts false, so a default-built panel opens with the limit dialog shown.
 */
data class ToolsPanelParamsAi(
    val isLimited: State<Boolean> = mutableStateOf(false),
    val attempts: State<Int> = mutableIntStateOf(0),
    val isProcessing: State<Boolean> = mutableStateOf(false),
    val selectedTab: MutableState<Int> = mutableStateOf(0),
    val description: MutableState<String> = mutableStateOf(""),
    val generationProgress: State<Float> = mutableFloatStateOf(0f),
    val generationResult: SnapshotStateList<AiImage> = mutableStateListOf(),
    val favorites: SnapshotStateList<AiImage> = mutableStateListOf(),
    val tips: List<String> = emptyList(),
    val onAttemptsClick: () -> Unit = {},
    val onGenerate: (String) -> Unit = {},
    val onAiGenerationResultImageClick: (AiImage) -> Unit = {},
    val onLike: (AiImage) -> Unit = {},
    val onDownload: (AiImage) -> Unit = {},
    val onEdit: (AiImage) -> Unit = {},
    val onSelectFromFavorites: (AiImage) -> Unit = {},
    val onDelete: (AiImage) -> Unit = {},
    val onResetGenerationResult: () -> Unit = {},
    val isShowingResetDialog: MutableState<Boolean> = mutableStateOf(false),
    val onReset: () -> Unit = {},
    val isShowingLimitDialog: MutableState<Boolean> = mutableStateOf(true),
    val onBuyPremium: () -> Unit = {},
)
