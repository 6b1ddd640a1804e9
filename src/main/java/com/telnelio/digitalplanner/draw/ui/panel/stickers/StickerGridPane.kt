/*
 * Shows the selected category's stickers in a two-column grid, with a spinner until the stickers
 * list has entries. It reads the same selected-category state that SelectCategory writes, so the
 * grid recomposes when the category changes. Each tile is locked unless the user is subscribed or
 * it is the one free sticker, and taps go to onStickerSelected.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.Colors

class StickerGridPane(
    val selectedCategory: MutableState<List<Pair<String, Bitmap?>>?>,
    val isSubbed: Boolean,
    val freeSticker: Pair<String, Bitmap?>?,
    val onStickerSelected: (Pair<String, Bitmap?>, Boolean) -> Unit,
) {
    @Composable
    fun AnimatedContentScope.Content(stickers: SnapshotStateList<List<Pair<String, Bitmap?>>>) {
        // Only the emptiness of stickers is checked here; the grid's contents come from
        // selectedCategory instead.
        if (stickers.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Colors.yellow
            )
        } else {
            LazyVerticalGrid(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                columns = GridCells.Fixed(2)
            ) {
                // A null selection leaves the grid empty. Every pair in the list gets a tile,
                // including the first one that SelectCategory matches on.
                selectedCategory.value?.run {
                    items(this) { drawable ->
                        val locked = !isSubbed && drawable != freeSticker
                        Sticker(
                            modifier = Modifier
                                .padding(6.dp)
                                .background(
                                    Colors.stickerBackground, RoundedCornerShape(10.dp)
                                ),
                            sticker = drawable,
                            isBlockedWithPremium = locked
                        ) {
                            // The flag is true for every non-free sticker, even when the user is
                            // subscribed and the tile shows no lock.
                            onStickerSelected(drawable, freeSticker != drawable)
                        }
                    }
                }
            }
        }
    }
}
