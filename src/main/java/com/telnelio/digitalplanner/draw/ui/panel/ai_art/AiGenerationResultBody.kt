/*
 * Shows a scrollable grid of generated images, each with download and like buttons, above a button
 * that returns to generation. The public composable reads a snapshot list of AiImage and hands
 * every tap back through a callback carrying the tapped image, so the caller owns all state
 * changes and nothing here mutates the list. AiArt draws one tile by loading the image path
 * through Coil and overlaying two small buttons, both built with AiButton. Because the list is a
 * SnapshotStateList, adding, removing or replacing items recomposes the grid.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.DarkGray
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

/**
 * With no list passed, the remembered default is empty, so only the back button shows.
 */
@Composable
fun AiGenerationResultBody(
    modifier: Modifier = Modifier,
    result: SnapshotStateList<AiImage> = remember { mutableStateListOf() },
    onBackToGenerate: () -> Unit = {},
    onClick: (AiImage) -> Unit = {},
    onLike: (AiImage) -> Unit = {},
    onDownload: (AiImage) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Adaptive(160.dp) fits as many columns of at least 160dp as the width allows, so a
        // 328dp-wide content area gets two columns, not three; the 420dp height cap makes longer
        // results scroll inside the grid while the back button stays in place.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(160.dp),
            modifier = Modifier
                .heightIn(max = 420.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each wrapper lambda closes over its own item, so the parent learns which image was
            // tapped, liked or downloaded.
            items(result) { aiImage ->
                AiArt(
                    modifier = Modifier.size(160.dp),
                    aiImage = aiImage,
                    onClick = {
                        onClick(aiImage)
                    },
                    onLike = {
                        onLike(aiImage)
                    },
                    onDownload = {
                        onDownload(aiImage)
                    }
                )
            }
        }
        // The 46dp top padding keeps the button clear of the grid even when the grid is at its
        // height cap.
        YellowButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 46.dp),
            stringResource(R.string.ai_back_to_generate),
            onClick = onBackToGenerate
        )
    }
}

/**
 * Draws one result tile: the image fills the box and the action buttons sit in its bottom-right
 * corner.
 */
@Composable
private fun AiArt(
    modifier: Modifier = Modifier,
    aiImage: AiImage,
    onClick: () -> Unit = {},
    onLike: () -> Unit = {},
    onDownload: () -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Only the image carries the tile click; the Row is drawn later, on top, so taps on its
        // buttons reach those buttons instead.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(aiImage.path)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick() }
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AiButton(
                icon = ImageVector.vectorResource(R.drawable.icon_download),
                onClick = onDownload
            )
            // Background alpha animates between 0.95 and 1.0 when isLiked flips, so a liked button
            // sits on fully opaque white.
            val backgroundColor by animateFloatAsState(
                targetValue = if (aiImage.isLiked) 1.0f else 0.95f,
                label = ""
            )
            // A liked image gets the yellow tint; passing null instead of leaving the default
            // makes AiButton use the ambient content color rather than DarkGray.
            var color: Color? =
                if (aiImage.isLiked) animateColorAsState(
                    Colors.yellow,
                    label = ""
                ).value else null
            // Liked images show the filled Favorite icon, others the outline drawable, so the icon
            // and tint change together.
            AiButton(
                modifier = Modifier.padding(start = 4.dp),
                color = color,
                backgroundColor = White.copy(alpha = backgroundColor),
                icon = if (aiImage.isLiked) Icons.Filled.Favorite else ImageVector.vectorResource(
                    R.drawable.icon_like
                ),
                onClick = onLike
            )
        }
    }
}

/**
 * Square 28dp icon button with a rounded background, shared by the download and like actions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AiButton(
    modifier: Modifier = Modifier,
    color: Color? = DarkGray,
    backgroundColor: Color = White.copy(alpha = 0.95f),
    icon: ImageVector,
    onClick: () -> Unit = {}
) {
    // Turning off minimum interactive size enforcement keeps the button at 28dp instead of being
    // padded out to Material's 48dp touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = onClick,
            modifier = modifier
                .size(28.dp)
                .background(backgroundColor, RoundedCornerShape(6.dp))
        ) {
            // A null color falls back to the current content color at the current content alpha.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = color ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            )
        }
    }
}
