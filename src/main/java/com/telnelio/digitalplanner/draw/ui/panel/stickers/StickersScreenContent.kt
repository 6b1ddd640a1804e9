/*
 * Renders the sticker panel body. It shows a spinner while the category list is empty, and
 * otherwise a grid of the selected category's stickers. Each tile is locked unless the user is
 * subscribed or the tile is the free sticker.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.Colors

/**
 * freeSticker may be null, and then no sticker is exempt from the lock.
 */
internal class StickersScreenContent(
    private val selectedCategory: MutableState<List<Pair<String, Bitmap?>>?>,
    private val isSubbed: Boolean,
    private val freeSticker: Pair<String, Bitmap?>?,
    private val onStickerSelected: (Pair<String, Bitmap?>, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        categoriesSnapshotState: SnapshotStateList<List<Pair<String, Bitmap?>>>
    ) {
        val categories = categoriesSnapshotState

        // Reading the SnapshotStateList during composition makes this recompose when entries
        // arrive, so the spinner gives way to the grid.
        if (categories.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Colors.yellow,
            )
        } else {
            // Fits as many columns of at least 60dp as the width allows; for example, a 300dp
            // width gives 5.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(60.dp),
                modifier = Modifier.padding(top = 10.dp)
            ) {
                // With no selection the grid gets no items and stays blank.
                if (selectedCategory.value != null) {
                    val currentCategory = selectedCategory.value!!

                    items(currentCategory.size) { idx ->
                        val currSticker = currentCategory[idx]

                        // Example: a user who is not subscribed, on the tile equal to freeSticker,
                        // gets an unlocked tile that reports false when tapped. Any other tile is
                        // locked and reports true. Subscribed users see no locks, yet taps on
                        // non-free stickers still report true.
                        Sticker(
                            modifier = Modifier
                                .padding(6.dp)
                                .background(
                                    color = Colors.stickerBackground,
                                    shape = RoundedCornerShape(10.dp)
                                ),
                            sticker = currSticker,
                            isBlockedWithPremium = !isSubbed && freeSticker != currSticker,
                            onSelect = {
                                onStickerSelected(
                                    currSticker,
                                    freeSticker != currSticker
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
