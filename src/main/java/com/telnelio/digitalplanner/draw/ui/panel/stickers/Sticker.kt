package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

/**
 * Stickers are loaded from a hierarchically encoded pattern as follows:
 * 1) Inside "assets" folder, there is a root "folder" named "stickers"
 * 2) Inside "stickers", there are sub "folder" to group stickers by categories.
 * 3) At last level of hierarchy, images are stored
 * i.e, for categories "animals" and "fruits" the folders look like this:
 *
 * root/stickers/animals/001.png
 * root/stickers/animals/002.png
 *
 * root/stickers/fruits/001.png
 * root/stickers/fruits/002.png
 */

/**
 * Loads stickers grouped by categories.
 */
fun getStickersWithCategories(context: Context): List<List<Pair<String, Bitmap?>>> {
    val result = mutableListOf<List<Pair<String, Bitmap?>>>()
    try {
        // Access the 'stickers' folder in assets
        val assetManager: AssetManager = context.assets
        val stickersFolder = "stickers"
        val mainFolders = assetManager.list(stickersFolder)

        // Loop through each sub folder inside 'stickers'
        mainFolders?.forEach { subFolder ->
            val subFolderPath = "$stickersFolder/$subFolder"
            // Every file yields a pair, so nothing is dropped here. The bitmap is null when the
            // file cannot be decoded.
            val stickers = assetManager.list(subFolderPath)?.mapNotNull { sticker ->
                val stickerPath = "$subFolderPath/$sticker"
                val inputStream = assetManager.open(stickerPath)
                val drawable = Drawable.createFromStream(inputStream, null)
                inputStream.close()
                // The key is the full asset path, for example "stickers/animals/001.png".
                stickerPath to drawable?.toBitmap()
            } ?: emptyList()
            result.add(stickers)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return emptyList()
    }

    return result
}

/**
 * Gets categories of stickers.
 */
fun getStickerCategories(context: Context): List<String> {
    return try {
        val assetManager: AssetManager = context.assets
        val stickersFolder = "stickers"
        // This returns empty when the folder has no entries or listing returns null.
        assetManager.list(stickersFolder)?.toList() ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}

/**
 * Gets stickers from a specific category.
 */
fun getStickersByCategory(context: Context, category: String): List<Pair<String, Bitmap?>> {
    return try {
        val assetManager: AssetManager = context.assets
        val stickersFolder = "stickers"
        val subFolderPath = "$stickersFolder/$category"
        // There is one entry per file, in listing order. The bitmap is null when decoding fails.
        assetManager.list(subFolderPath)?.map { sticker ->
            val stickerPath = "$subFolderPath/$sticker"
            val inputStream = assetManager.open(stickerPath)
            val drawable = Drawable.createFromStream(inputStream, null)
            inputStream.close()
            stickerPath to drawable?.toBitmap()
        } ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
