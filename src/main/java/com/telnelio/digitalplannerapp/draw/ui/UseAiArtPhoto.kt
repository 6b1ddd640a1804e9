/*
 * Saves the chosen AI image to favorites and turns the saved file into a photo sticker on the
 * current page. Once the view model reports the new sticker id, it shows the image in the editor
 * and records the sticker in addedStickers.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.graphics.BitmapFactory
import com.telnelio.digitalplannerapp.domain.models.Sticker

internal suspend fun DrawFragment.useAiArtPhoto() {
    val filePath =
        aiArtViewModel.saveUserImageToFavorites()
    val bitmap = BitmapFactory.decodeFile(filePath)
    // An empty path means nothing was saved, so no sticker is created.
    if (filePath.isEmpty()) return
    val sticker =
        Sticker(
            0L,
            "",
            filePath,
            "photo",
            pageId!!,
            0f,
            0f,
            bitmap = bitmap,
        )
    viewModel.saveSticker(sticker) { stickerId ->
        photoEditor?.addImage(bitmap, stickerId)
        sticker.id = stickerId
        addedStickers.add(sticker)
    }
    // Clears the selected image and the user-photo flag after the sticker is handed off.
    aiArtViewModel.selectedAiImage.value = null
    aiArtViewModel.isUserPhoto = false
}
