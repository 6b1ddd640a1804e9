/*
 * Shows the favourite AI images as an adaptive grid of tappable thumbnails, each with a dots
 * button that opens an Edit/Delete menu. FavoritesBody lays out the grid and keeps one menu-open
 * flag per item, which it hands to FavoriteArt; FavoriteArt draws the image and menu and reads and
 * clears that flag. Taps and menu choices go back to the caller through onSelect, onEdit and
 * onDelete, and nothing here changes the list itself.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage

@Composable
fun FavoritesBody(
    modifier: Modifier = Modifier,
    favorites: SnapshotStateList<AiImage> = remember{ mutableStateListOf() },
    onEdit: (AiImage) -> Unit = {},
    onDelete: (AiImage) -> Unit = {},
    onSelect: (AiImage) -> Unit = {}
){
    // A lazy grid cannot be measured with unbounded height, so capping it at the screen height
    // lets it sit inside a parent that gives no height limit.
    val configuration = LocalConfiguration.current
    // Adaptive fits as many columns of at least 160dp as the width allows; for example, a 360dp
    // width minus 32dp of padding leaves 328dp, and (328 + 8) / (160 + 8) gives 2 columns of 160dp
    // each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 160.dp),
        modifier = modifier
            .heightIn(max = configuration.screenHeightDp.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ){
        // Keying by path keeps each item's remembered menu flag with the same image when items are
        // removed or reordered; lazy grid keys must be unique, so two favourites with the same
        // path are not allowed.
        items(favorites, key = { it.path }) { image ->
            val menuState = remember { mutableStateOf(false) }
            // The menu flag is remembered inside the item scope, so opening one card's menu leaves
            // every other card closed.
            FavoriteArt(
                state = menuState,
                image = image,
                onEdit = onEdit,
                onDelete = onDelete,
                onMenu = { menuState.value = true },
                onSelect = {
                    onSelect(image)
                }
            )
        }
    }
}

@Composable
private fun FavoriteArt(
    modifier: Modifier = Modifier,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    image: AiImage,
    onEdit: (AiImage) -> Unit = {},
    onDelete: (AiImage) -> Unit = {},
    onMenu: () -> Unit = {},
    onSelect: () -> Unit = {}
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ){
        val context = LocalContext.current
        // A non-null tempImage is loaded in place of path; otherwise the image comes from path.
        AsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .clickable{ onSelect() },
            model = ImageRequest.Builder(context)
                .data(
                    image.tempImage ?: image.path
                )
                .build(),
            contentDescription = null
        )

        // This box is pinned to the image's top-right corner, so the dropdown opens anchored to
        // the dots button rather than to the whole card.
        Box(
            modifier = Modifier.align(alignment = Alignment.TopEnd),
            contentAlignment = Alignment.TopStart
        ){
            // Modifier order matters here: the outer 8dp padding sits outside the touch area, the
            // border and background fill the 28dp box, and the inner 6dp padding shrinks the drawn
            // glyph to 16dp.
            Icon(
                painter = painterResource(id = R.drawable.icon_vertical_dots),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(28.dp)
                    .border(width = 1.dp, color = Color.DarkGray, shape = RoundedCornerShape(10.dp))
                    .background(color = Color.White.copy(alpha = 0.95f), shape = RoundedCornerShape(10.dp))
                    .clickable { onMenu() }
                    .padding(6.dp),
                tint = Color.DarkGray
            )

            // Tapping outside the menu or pressing back clears the shared flag, so the next tap on
            // the dots button opens it again.
            DropdownMenu(
                expanded = state.value,
                onDismissRequest = {
                    state.value = false
                },
                modifier = Modifier.clip(RoundedCornerShape(26.dp)),
                properties = PopupProperties()
            ) {
                // The flag is cleared before the callback, so the menu is already closed when the
                // caller reacts to the choice.
                DropdownMenuItem(
                    onClick = {
                        state.value = false
                        onEdit(image)
                    },
                    content = {
                        Text(
                            text = "Edit",
                            fontSize = 14.sp,
                            color = Color.Black
                        )
                    }
                )
                // The flag is cleared first, and if the caller then removes the image, that item's
                // remembered state is discarded with it.
                DropdownMenuItem(
                    onClick = {
                        state.value = false
                        onDelete(image)
                              },
                    content = {
                        Text(
                            text = "Delete",
                            fontSize = 14.sp,
                            color = Color.Black
                        )
                    }
                )
            }
        }
    }
}
