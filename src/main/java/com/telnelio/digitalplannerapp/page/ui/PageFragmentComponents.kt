package com.telnelio.digitalplannerapp.page.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
            // The grid branch runs only for a non-empty list, and the duplicate tile's last() call
            // depends on that.
            it.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    ContentPlaceholder(
                        modifier = Modifier.align(Alignment.Center),
                        title = stringResource(id = R.string.create_first_page),
                    )
                }
            }

            else -> {
                // Two fixed columns with two action tiles first, so the page at list index i sits
                // at grid position i + 2.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    content = {
                        item {
                            // A 0.7 width-to-height ratio makes a 140dp-wide tile 200dp tall. Page
                            // cards use the same padding and ratio so every tile lines up.
                            NewPage(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .aspectRatio(0.7f),
                                onClick = { onPageSelected(newPage) },
                            )
                        }
                        item {
                            // The copy is taken from the last page in list order.
                            NewPage(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .aspectRatio(0.7f),
                                onClick = { onPageSelected(duplicate(pages.last().first)) },
                            )
                        }
                        items(pages.size) { index ->
                            PageComponent(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .aspectRatio(0.7f)
                                    .combinedClickable(
                                        onClick = {
                                            onPageSelected(pages[index].first)
                                        },
                                        onLongClick = {
                                            onPageLongClick(pages[index].first)
                                        },
                                    ),
                                pair = pages[index],
                            )
                        }
                    },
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
    // Held above AnimatedContent so the menu's expanded state is kept across content transitions.
    // It is passed as the MutableState itself rather than as a Boolean.
    val dropDownIsShown = remember { mutableStateOf(false) }
    AnimatedContent(
        modifier = modifier,
        targetState = pages,
        label = "",
    ) { pages ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 200.dp),
            content = {
                item {
                    Row {
                        // This is remembered inside a lazy grid item, so it resets to false once
                        // the item leaves composition, for example when scrolled away.
                        var checked by remember {
                            mutableStateOf(false)
                        }
                        NewPage(
                            modifier = Modifier
                                .padding(8.dp)
                                .aspectRatio(0.7f)
                                .height(400.dp),
                            onClick = { onDrawOnEmptyScreen() },
                        )
                        TextSwitch(title = stringResource(id = R.string.templates), checked = checked) {
                            if (checked) {
                                onChooseTemplate()
                            }
                            // The check reads the value before it flips, so onChooseTemplate fires
                            // only when the switch goes from on to off.
                            checked = !checked
                        }
                        TemplateMenu(expanded = dropDownIsShown, modifier = Modifier.align(Alignment.CenterVertically)) {
                            onChooseTemplate()
                        }
                    }
                }
                item {
                    NewPage(
                        modifier = Modifier
                            .padding(8.dp)
                            .aspectRatio(0.7f),
                        onClick = { onPageSelected(duplicate(pages.last().first)) },
                    )
                }
                items(pages.size) { index ->
                    PageComponent(
                        modifier = Modifier
                            .padding(8.dp)
                            .aspectRatio(0.7f)
                            .combinedClickable(
                                onClick = {
                                    onPageSelected(pages[index].first)
                                },
                                onLongClick = {
                                    onPageLongClick(pages[index].first)
                                },
                            ),
                        pair = pages[index],
                    )
                }
            },
        )
    }
}

/**
 * Shape and border match PageComponent so action tiles and page cards look alike.
 */
@Composable
private fun NewPage(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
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
private fun PageComponent(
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
            // A null bitmap leaves an empty bordered card.
            pair.second?.let {
                // FillBounds stretches the bitmap to the card's size and ignores the bitmap's own
                // aspect ratio.
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "page",
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
