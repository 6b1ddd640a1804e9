/*
 * Acts the same as StickerAddListener1: it adds the bitmap to the editor under the given id and
 * records the sticker with that id.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.graphics.Bitmap
import com.telnelio.digitalplannerapp.domain.models.Sticker

internal class StickerAddListener2(
    private val fragment: DrawFragment,
    private val bitmap: Bitmap,
    private val sticker: Sticker,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.photoEditor?.addImage(bitmap, id)
        // The sticker is recorded even when photoEditor is null, and only the image is skipped.
        fragment.addedStickers.add(sticker.apply { this.id = id })
    }
}
