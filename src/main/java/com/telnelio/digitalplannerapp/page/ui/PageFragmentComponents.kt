/*
 * Composables that show a planner's pages as a grid of rounded, gray-bordered thumbnails, each
 * pairing a Page with an optional bitmap preview. PageContent switches between a centered
 * placeholder for an empty list and a two-column grid, while PageContentTablet always draws an
 * adaptive grid. On the tablet, one MutableState<Boolean> created in PageContentTablet is passed
 * down to PageHeaderContent, where the add button and the dropdown menu both use it to open and
 * close the menu.
 */
package com.telnelio.digitalplannerapp.page.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.ContentPlaceholder
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * The default pages list is a remembered empty list, so a call with no arguments shows only the
 * placeholder.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageContent(
    modifier: Modifier = Modifier,
    pages: SnapshotStateList<Pair<Page, Bitmap?>> = remember { mutableStateListOf() },
    onPageSelected: (page: Page) -> Unit = {},
    onPageLongClick: (page: Page) -> Unit = {},
) {
    AnimatedContent(
        modifier = modifier,
        targetState = pages,
        label = "",
    ) {
        when {
            it.isEmpty() -> {
                // The Box fills all available space so that the placeholder's own Center alignment
                // centers it in the whole area; TopStart applies only to children without their
                // own align modifier.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    ContentPlaceholder(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(id = R.string.create_first_page),
                    )
                }
            }

            else -> {
                // Fixed(2) always gives two equal-width columns, whatever the screen width.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    content = PageGridContent(it, onPageLongClick, onPageSelected),
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageContentTablet(
    modifier: Modifier = Modifier,
    pages: SnapshotStateList<Pair<Page, Bitmap?>> = remember { mutableStateListOf() },
    onPageSelected: (page: Page) -> Unit = {},
    onPageLongClick: (page: Page) -> Unit = {},
    onDrawOnEmptyScreen: () -> Unit = {},
    onChooseTemplate: () -> Unit = {},
) {
    // Created once while PageContentTablet stays in composition and shared with the grid content,
    // so the menu's open state survives recompositions but resets if this composable leaves the
    // composition.
    val dropDownIsShown = remember { mutableStateOf(false) }
    // There is no empty-list branch here, so the grid is built for every list. Adaptive(200.dp)
    // fits as many columns as possible at 200dp or more; for example, a 700dp-wide area gives 3
    // columns of about 233dp.
    AnimatedContent(
        modifier = modifier,
        targetState = pages,
        label = "",
    ) { pages ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 200.dp),
            content = PageContentTabletLazyGridContent(
                pages,
                dropDownIsShown,
                onDrawOnEmptyScreen,
                onChooseTemplate,
                onPageLongClick,
                onPageSelected,
            ),
        )
    }
}

@Composable
private fun NewPage(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Uses the same 20dp corner radius and light-gray border as PageComponent, so the add tile
    // matches the page thumbnails.
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, color = Color.LightGray),
        content = {
            NewPageButtonContent()
        },
    )
}

@Composable
private fun NewPageButtonContent() {
    // With a null contentDescription and no text, accessibility services get no label for this
    // button.
    Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.LightGray)
}

/**
 * The tablet grid's first tile: tapping it opens a menu to add an empty page or one from a template.
 */
@Composable
internal fun PageHeaderContent(
    dropDownIsShown: MutableState<Boolean>,
    drawOnEmptyScreen: () -> Unit,
    onChooseTemplate: () -> Unit,
) {
    Box {
        // The click and dismiss handlers are remembered with the state object as key, so they are
        // rebuilt only when a different MutableState is passed in.
        NewPage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp)
                .height(300.dp),
            onClick = remember(dropDownIsShown) { DropDownToggle(dropDownIsShown) },
        )
        DropdownMenu(
            expanded = dropDownIsShown.value,
            onDismissRequest = remember(dropDownIsShown) { DropDownDismiss(dropDownIsShown) },
        ) {
            // Unlike the handlers above, these item handlers are not remembered, so a new one is
            // built on each recomposition, each tied to the same dropDownIsShown state.
            DropdownMenuItem(onClick = DrawOnEmptyScreenAndDismiss(drawOnEmptyScreen, dropDownIsShown)) {
                Text(text = stringResource(id = R.string.new_page))
            }
            DropdownMenuItem(onClick = ChooseTemplateAndDismiss(onChooseTemplate, dropDownIsShown)) {
                Text(text = stringResource(id = R.string.choose_ready_template))
            }
        }
    }
}

@Composable
internal fun PageComponent(
    modifier: Modifier = Modifier,
    pair: Pair<Page, Bitmap?>,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, color = Color.LightGray)
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // A null bitmap leaves the card empty, showing only its shape and border, with no
            // placeholder.
            pair.second?.let {
                // FillBounds scales the bitmap on each axis separately, so a preview whose aspect
                // ratio differs from the image bounds is stretched rather than cropped.
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "page",
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
