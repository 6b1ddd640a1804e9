/*
 * Finds the full sticker list for a tapped category preview and stores it in a shared Compose
 * state, or stores null when no list starts with that preview.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class StickersScreenCategorySelector(
    private val selectedCategory: MutableState<List<Pair<String, Bitmap?>>?>,
    private val stickers: SnapshotStateList<List<Pair<String, Bitmap?>>>
) : Function1<Pair<String, Bitmap?>, Unit> {
    // Selects the category whose first sticker is the tapped preview
    override fun invoke(categoryPreview: Pair<String, Bitmap?>) {
        // Pair equality compares both the name and the Bitmap with equals, and an empty category
        // list never matches.
        selectedCategory.value = stickers.firstOrNull { categoryStickers ->
            categoryStickers.firstOrNull() == categoryPreview
        }
    }
}
