/*
 * Renders a palette of color strings as tappable rounded swatches behind a leading slot, either in
 * one horizontally scrolling row or in a five-column vertical grid. Each string is parsed into a
 * Compose color, drawn as a 32dp fill inside a 40dp tap target, and ringed when it equals the
 * selected string. A tap only reports the string through the callback, so the caller must keep the
 * selection and pass it back in as selectedColor for the ring to move.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.common.utils.ColorUtil

/**
 * Selection is matched by exact string equality, so "#FF0000" and "#ff0000" are treated as
 * different colors even though they parse to the same color.
 */
@Composable
fun ColorsComponent(
    colors: List<String> = ColorUtil.colorList,
    selectedColor: String = "",
    onSelectColor: (String) -> Unit = {},
    leadingIcon: @Composable (modifier: Modifier) -> Unit = {
        Box(
            modifier = it
                .clip(CircleShape)
                .background(color = Color.White)
        )
    }
) {
    Surface() {
        // The 52dp row height leaves 6dp above and below each 40dp swatch, which is centered
        // vertically.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading slot is handed a 40dp size modifier so that it lines up with the
            // swatches; the default draws a white circle.
            item {
                leadingIcon(Modifier.size(40.dp))
            }
            items(colors) { color ->
                val colorBack = Color(android.graphics.Color.parseColor(color))
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable {
                            onSelectColor(color)
                        }, contentAlignment = Alignment.Center) {
                    // The ring is drawn as a 1dp border in the swatch's own color, around its
                    // 32dp fill.
                    AnimatedVisibility(selectedColor == color) {
                        // AnimatedVisibility animates the ring in and out whenever selectedColor
                        // changes instead of swapping it abruptly.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .border(1.dp, colorBack, RoundedCornerShape(10.dp))
                        )
                    }
                    // Drawn after the ring, so the fill is layered on top of it and leaves 4dp of
                    // the ring visible on each side.
                    Box(modifier = Modifier.size(32.dp).background(colorBack, RoundedCornerShape(10.dp)))
                }
            }
        }
    }
}

@Composable
fun ColorsComponentStaggered(
    modifier: Modifier = Modifier,
    colors: List<String> = ColorUtil.colorList,
    selectedColor: String = "",
    onSelectColor: (String) -> Unit = {},
    leadingIcon: @Composable (modifier: Modifier) -> Unit = {
        Box(
            modifier = it
                .clip(CircleShape)
                .background(color = Color.White)
        )
    }
) {
    Surface() {
        // Five fixed columns of 40dp cells with 3dp spacing: four rows need 4×40 + 3×3 = 169dp, so
        // the 170dp height shows four rows and any further rows scroll.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(5),
            modifier = modifier
                .fillMaxWidth()
                .height(170.dp),
            verticalItemSpacing = 3.dp,
            horizontalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // The leading slot takes the first cell, so the first row holds the slot and the first
            // four colors.
            item {
                leadingIcon(Modifier.size(40.dp))
            }
            items(colors) { color ->
                val colorBack = Color(android.graphics.Color.parseColor(color))
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable {
                            onSelectColor(color)
                        }, contentAlignment = Alignment.Center) {
                    // The ring and fill are the same as in the row version; only the container
                    // differs.
                    AnimatedVisibility(selectedColor == color) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .border(1.dp, colorBack, RoundedCornerShape(10.dp))
                        )
                    }
                    Box(modifier = Modifier.size(32.dp).background(colorBack, RoundedCornerShape(10.dp)))
                }
            }
        }
    }
}
