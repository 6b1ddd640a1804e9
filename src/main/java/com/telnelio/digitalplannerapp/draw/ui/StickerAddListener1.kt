/*
 * Called with a sticker's new id: it places the bitmap in the editor under that id and records the
 * sticker under the same id.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.graphics.Bitmap
import com.telnelio.digitalplannerapp.domain.models.Sticker

internal class StickerAddListener1(
    private val fragment: DrawFragment,
    private val bitmap: Bitmap,
    private val sticker: Sticker,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.photoEditor?.addImage(bitmap, id)
        // apply writes the id into the sticker object held here. The sticker is still recorded
        // when photoEditor is null.
        fragment.addedStickers.add(sticker.apply { this.id = id })
    }
}
