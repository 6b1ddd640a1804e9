/*
 * A private selection callback that ignores its non-null-bitmap sticker and flag.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap

private object StickersScreenTabletStickerSelected : Function2<Pair<String, Bitmap>, Boolean, Unit> {
    override fun invoke(sticker: Pair<String, Bitmap>, isPremium: Boolean) {}
}
