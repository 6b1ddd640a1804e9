/*
 * Routes the AI art panel's tab index to one of two pages. On the generate page it swaps between
 * the prompt form and the result view. The caller owns all state: description and both image lists
 * are passed in. Because the lists are SnapshotStateList, changes to them recompose these pages.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

// Content of the AI art panel for the selected tab: 0 = generate, 1 = favorites.
@Composable
fun AnimatedContentScope.AiArtTabContent(
    tab: Int,
    generationResult: SnapshotStateList<AiImage>,
    favorites: SnapshotStateList<AiImage>,
    onEdit: (AiImage) -> Unit,
    onDelete: (AiImage) -> Unit,
    onSelectFromFavorites: (AiImage) -> Unit,
    description: MutableState<String>,
    tips: List<String>,
    onGenerate: (String) -> Unit,
    onResetGenerationResult: () -> Unit,
    onAiGenerationResultImageClick: (AiImage) -> Unit,
    onLike: (AiImage) -> Unit,
    onDownload: (AiImage) -> Unit
) {
    // The when has no else branch, so any tab value other than 0 or 1 renders nothing.
    when (tab) {
        // description is a MutableState held by the caller, so the typed prompt survives switching
        // to favorites and back.
        0 -> GenerateAiArtPage(
            generationResult, description, tips, onGenerate, onResetGenerationResult,
            onAiGenerationResultImageClick, onLike, onDownload
        )

        1 -> FavoritesPage(favorites, onEdit, onDelete, onSelectFromFavorites)
    }
}

@Composable
fun GenerateAiArtPage(
    generationResult: SnapshotStateList<AiImage>,
    description: MutableState<String>,
    tips: List<String>,
    onGenerate: (String) -> Unit,
    onResetGenerationResult: () -> Unit,
    onAiGenerationResultImageClick: (AiImage) -> Unit,
    onLike: (AiImage) -> Unit,
    onDownload: (AiImage) -> Unit
) {
    // targetState is only the emptiness flag, so the animation plays when the list goes from empty
    // to non-empty or back, not when images are added to a list that already has some.
    AnimatedContent(
        targetState = generationResult.isEmpty(),
        modifier = Modifier.fillMaxWidth(),
        label = "",
    ) {
        // it is true while there are no results, which shows the prompt form. For example, once
        // the list holds 4 images the result body stays until the list is emptied again.
        if (it) AiArtBody(
            modifier = Modifier.fillMaxWidth(),
            description = description,
            tips = tips,
            onGenerate = onGenerate
        ) else AiGenerationResultBody(
            modifier = Modifier.fillMaxWidth(),
            result = generationResult,
            onBackToGenerate = onResetGenerationResult,
            onClick = onAiGenerationResultImageClick,
            onLike = onLike,
            onDownload = onDownload
        )
    }
}

@Composable
fun FavoritesPage(
    favorites: SnapshotStateList<AiImage>,
    onEdit: (AiImage) -> Unit,
    onDelete: (AiImage) -> Unit,
    onSelectFromFavorites: (AiImage) -> Unit
) {
    // Fixes full width and passes onSelectFromFavorites on as onSelect.
    FavoritesBody(
        modifier = Modifier.fillMaxWidth(),
        favorites = favorites,
        onEdit = onEdit,
        onDelete = onDelete,
        onSelect = onSelectFromFavorites
    )
}
