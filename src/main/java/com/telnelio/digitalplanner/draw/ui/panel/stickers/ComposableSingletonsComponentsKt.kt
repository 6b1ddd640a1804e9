/*
 * Keeps two composable lambdas as object properties, so each is created once and then shared: a
 * close icon tinted with the placeholder color from Colors, and a gallery image. Both draw
 * drawables from the imported core common R class.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R

@Suppress("PropertyName", "ObjectPropertyName", "ClassName")
object ComposableSingletonsComponentsKt {
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_close),
            contentDescription = "close",
            tint = Colors.placeHolderColor
        )
    }

    /**
     * Image, unlike Icon, draws the drawable in its own colors, with no tint applied.
     */
    internal val galleryImage: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.icon_gallery),
            contentDescription = "gallery"
        )
    }
}
