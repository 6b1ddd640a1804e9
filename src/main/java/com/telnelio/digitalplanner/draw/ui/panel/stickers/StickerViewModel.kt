/*
 * Loads sticker bitmaps off the main thread into a Compose state list, with one inner list per
 * asset category; only the first preloadStickers call starts that load.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for stickers.
 */
@HiltViewModel
class StickerViewModel @Inject constructor() : ViewModel() {
    /**
     * Each pair is an asset path and its bitmap, which is null when decoding fails.
     */
    val stickers = mutableStateListOf<List<Pair<String, Bitmap?>>>()

    private var loadStarted = false

    fun preloadStickers(context: Context) {
        // Loaded once: a later call keeps the list already there instead of appending a copy.
        if (loadStarted) return
        loadStarted = true
        viewModelScope.launch(Dispatchers.IO) {
            val categories = getStickerCategories(context)
            // A category that fails to load is still added, as an empty list.
            categories.forEach { category ->
                stickers.add(getStickersByCategory(context, category))
            }
        }
    }
}
