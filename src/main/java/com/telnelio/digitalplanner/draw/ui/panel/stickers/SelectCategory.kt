/*
 * Updates the shared selected category when a category entry is chosen, by looking up the matching
 * sticker list.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectCategory(
    val selectedCategory: MutableState<List<Pair<String, Bitmap?>>?>,
    val stickers: SnapshotStateList<List<Pair<String, Bitmap?>>>
) : (Pair<String, Bitmap?>) -> Unit {

    override fun invoke(category: Pair<String, Bitmap?>) {
        // Matches a list by its first pair, comparing both name and bitmap; empty lists are
        // skipped so first() cannot throw, and no match sets null.
        selectedCategory.value = stickers.find { it.isNotEmpty() && it.first() == category }
    }
}
