/*
 * Draws a horizontal row of brush images, one for each BrushType value, and sends each tap either
 * to brush selection or to a premium offer. BrushesComponent decides for each brush whether it is
 * locked, meaning premium without premium access, and whether it equals the selected brush. It
 * passes both flags to Brush, which tints inactive brushes light gray and overlays a small premium
 * badge on locked ones. BrushHorizontal draws the same kind of content turned 90 degrees.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.BrushType

@Composable
fun BrushesComponent(
    isPremiumAvailable: Boolean,
    selectedBrush : BrushType,
    onBrushSelected : (BrushType) -> Unit = {},
    onShowOffer : () -> Unit = {}
) {
    // remember keeps the enum array across recompositions, so the row indexes brushes in their
    // declaration order.
    val brushes = remember { BrushType.values() }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(brushes.size) { index ->
            val brush = brushes[index]
            val brushModifier = Modifier
                .size(60.dp, 120.dp)
                .clickable {
                    // For example, a premium brush with isPremiumAvailable false opens the offer
                    // and leaves the selection unchanged, while a free brush is always selected.
                    if (brush.isPremium && !isPremiumAvailable) {
                        onShowOffer()
                    } else {
                        onBrushSelected(brush)
                    }
                }
            Brush(
                modifier = brushModifier,
                painter = painterResource(brush.drawableRes),
                isActive = selectedBrush == brush,
                isPremium = brush.isPremium && !isPremiumAvailable
            )
        }
    }
}

@Composable
private fun Brush(
    modifier: Modifier = Modifier,
    painter: Painter,
    isActive: Boolean = false,
    isPremium: Boolean = false
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // An active brush shows its own colors, and every other brush gets a light gray tint.
        Image(
            painter = painter,
            contentDescription = "brush",
            modifier = modifier.matchParentSize(),
            colorFilter = if (isActive) null else
                ColorFilter.tint(Color.LightGray),
            )
        if (isPremium) {
            // The Box centers its content, so this offset puts the badge 24dp below the middle of
            // the brush.
            Image(
                painter = painterResource(R.drawable.icon_premium_mini),
                contentDescription = "premium",
                modifier = Modifier.size(19.dp).offset(y=24.dp),
                colorFilter = null,
            )
        }
    }
}

@Composable
fun BrushHorizontal(
    modifier: Modifier = Modifier,
    painter: Painter,
    isActive: Boolean = false,
    isPremium: Boolean = false
) {
    // rotate only changes drawing, so layout still uses the unrotated size.
    val brushModifier = modifier
        .rotate(90f)
    Box(modifier = brushModifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painter,
            contentDescription = "brush",
            modifier = Modifier,
            alignment = Alignment.BottomCenter,
            colorFilter = if (isActive) null else
                ColorFilter.tint(Color.LightGray),
            )
        if (isPremium) {
            // The badge is placed inside the rotated Box, so it turns together with the brush.
            Image(
                painter = painterResource(R.drawable.icon_premium_mini),
                contentDescription = "premium",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .size(19.dp),
                colorFilter = null,
            )
        }
    }
}
