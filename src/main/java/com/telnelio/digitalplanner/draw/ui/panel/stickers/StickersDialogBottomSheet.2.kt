package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StickersScreen(
    modifier: Modifier = Modifier,
    isSubbed: Boolean = false,
    stickers: SnapshotStateList<List<Pair<String, Bitmap>>>,
    onStickerSelected: (Pair<String, Bitmap>, Boolean) -> Unit = { _, _ -> },
    onGalleryClicked: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The first sticker of each category stands for that category
    val stickerCategories = stickers.map { it.firstOrNull() }
    val selectedCategory =
        remember(stickers.firstOrNull()) {
            mutableStateOf(stickers.firstOrNull())
        }
    // The first sticker of the selected category, recomputed on each selection change; null when
    // nothing is selected or the category is empty.
    val freeSticker =
        remember(selectedCategory.value) {
            selectedCategory.value?.firstOrNull()
        }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A tapped category is found by comparing its first sticker with each category's first
            // sticker, and the first match wins. A null category matches an empty one.
            StickerCategories(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
                stickerCategories,
                selectedCategory.value?.firstOrNull(),
                remember(selectedCategory, stickers) {
                    { category: Pair<String, Bitmap>? ->
                        selectedCategory.value = stickers.firstOrNull { it.firstOrNull() == category }
                    }
                },
                onGalleryClicked,
                onClose,
            )
            // The content ignores the animated value and always reads the current
            // selectedCategory.
            AnimatedContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                targetState = stickers,
                label = "",
            ) { _ ->
                StickersGrid(
                    selectedCategory,
                    isSubbed,
                    freeSticker,
                    onStickerSelected,
                )
            }
        }
    }
}

@Composable
fun StickersScreenTablet(
    modifier: Modifier = Modifier,
    isSubbed: Boolean = false,
    stickers: SnapshotStateList<List<Pair<String, Bitmap>>>,
    onStickerSelected: (Pair<String, Bitmap>, Boolean) -> Unit = { _, _ -> },
    onGalleryClicked: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The first sticker of each category stands for that category
    val stickerCategories = stickers.map { it.firstOrNull() }
    val selectedCategory =
        remember(stickers.firstOrNull()) {
            mutableStateOf(stickers.firstOrNull())
        }
    val freeSticker =
        remember(selectedCategory.value) {
            selectedCategory.value?.firstOrNull()
        }

    // Unlike StickersScreen, this uses the default shape, with no rounded top corners.
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A tapped category is found by comparing its first sticker with each category's first
            // sticker, and the first match wins.
            StickerCategories(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
                stickerCategories,
                selectedCategory.value?.firstOrNull(),
                remember(selectedCategory, stickers) {
                    { category: Pair<String, Bitmap>? ->
                        selectedCategory.value = stickers.firstOrNull { it.firstOrNull() == category }
                    }
                },
                onGalleryClicked,
                onClose,
            )
            AnimatedContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                targetState = stickers,
                label = "",
            ) { _ ->
                StickersGrid(
                    selectedCategory,
                    isSubbed,
                    freeSticker,
                    onStickerSelected,
                )
            }
        }
    }
}
