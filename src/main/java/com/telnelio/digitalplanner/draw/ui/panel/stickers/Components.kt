/*
 * Shows a horizontally scrolling sticker category bar: a close button and a gallery button come
 * first, then one tappable bitmap per non-null category. StickerCategories lays out the row and
 * passes each category pair to Sticker, which draws the image, an optional premium badge and a
 * selection frame. The caller owns the selected category, and taps are only reported back through
 * the callbacks.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R

@Composable
fun StickerCategories(
    modifier: Modifier = Modifier,
    categories: List<Pair<String, Bitmap?>?>,
    selectedCategory: Pair<String, Bitmap?>?,
    onCategorySelected: (Pair<String, Bitmap?>) -> Unit = {},
    onGalleryClicked: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close and gallery buttons are fixed lazy items, so they scroll away with the
        // categories rather than staying pinned.
        item {
            IconButton(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(44.dp),
                onClick = onClose
            ) { androidx.compose.material3.Icon(painter = painterResource(id = R.drawable.icon_close), contentDescription = "close") }
        }
        item {
            IconButton(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(44.dp),
                onClick = onGalleryClicked
            ) { androidx.compose.material3.Icon(painter = painterResource(id = R.drawable.icon_gallery), contentDescription = "gallery") }
        }
        // A null entry still takes a lazy slot but emits nothing, and the selected entry is found
        // by Pair equality against selectedCategory.
        items(categories) { category ->
            category?.let { sticker ->
                Sticker(
                    modifier = Modifier
                        .size(80.dp)
                        .padding(horizontal = 12.dp),
                    sticker = sticker,
                    isSelected = selectedCategory == sticker,
                    onSelect = { onCategorySelected(sticker) }
                )
            }
        }
    }
}

/**
 * Draws one sticker as a clickable bitmap. The same modifier frames both the bitmap and the
 * premium badge.
 */
@Composable
fun Sticker(
    modifier: Modifier = Modifier,
    sticker: Pair<String, Bitmap?>,
    isBlockedWithPremium: Boolean = false,
    isSelected: Boolean = false,
    onSelect: () -> Unit = {}
) {
    // When unselected, the image gets 3dp of padding. When selected, this is replaced by a 1dp
    // border and background with 10dp rounded corners, so no padding is added.
    var selectedModifier: Modifier = Modifier.padding(3.dp)
    // A selected sticker gets a highlighted frame instead of the plain padding
    if (isSelected) {
        selectedModifier = Modifier
            .border(1.dp, Colors.yellow, RoundedCornerShape(10.dp))
            .background(Colors.yellowBackground, RoundedCornerShape(10.dp))
    }
    IconButton(onSelect, modifier) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // With a null bitmap the button still responds to taps but shows nothing, including no
            // premium badge.
            sticker.second?.let {
                Image(bitmap = it.asImageBitmap(), contentDescription = "sticker", modifier = selectedModifier)
                if (isBlockedWithPremium) {
                    // The badge is 18dp, pinned to the box's top-end corner over the bitmap, and
                    // carries the selection frame when the sticker is selected.
                    Image(
                        painter = painterResource(id = R.drawable.icon_premium_mini),
                        contentDescription = "premium",
                        modifier =
                            selectedModifier
                                .size(18.dp)
                                .align(Alignment.TopEnd)
                    )
                }
            }
        }
    }
}
