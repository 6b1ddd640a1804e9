/*
 * Shows a journal as a two-column scrolling grid: a full-width cover with its name on top, then a
 * button for adding a page, then one card per page in list order. JournalPagesComponent reads the
 * page list from the State it is given, so the grid is rebuilt when that state changes. Clicks,
 * long clicks and the add button are passed back to the caller through its callbacks. Each page
 * card loads its own bitmap after it enters composition and stays an empty bordered card until the
 * bitmap arrives.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page

@Composable
fun JournalPagesComponent(
    modifier: Modifier = Modifier,
    journal: Journal,
    pages: State<List<Page>>,
    onNewPage: () -> Unit = {},
    onPageSelected: (Page) -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
    ) {
        // Spanning maxLineSpan makes the cover fill both columns, so the new-page button always
        // starts the next row in the left column.
        item(span = { GridItemSpan(maxLineSpan) }) {
            JournalCoverWithName(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 240.dp)
                    .padding(bottom = 24.dp),
                assetName = journal.assetName,
                name = journal.name
            )
        }
        item {
            NewPage(Modifier.height(240.dp).padding(6.dp), onNewPage)
        }
        // Keys must be unique page ids: LazyVerticalGrid rejects duplicate keys, and
        // animateItemPlacement needs a stable key to move the same card when the list is
        // reordered.
        @OptIn(ExperimentalFoundationApi::class)
        items(pages.value, key = { it.id }) { page ->
            Page(
                modifier = Modifier
                    .height(240.dp)
                    .padding(6.dp)
                    .combinedClickable(
                        onLongClick = { onPageLongClick(page) },
                        onClick = { onPageSelected(page) }
                    )
                    .animateItemPlacement(),
                page = page,
            )
        }
    }
}

@Composable
private fun NewPage(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // With empty content this is a blank outlined tile whose whole area triggers onClick.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10.dp)
    ) {
    }
}

@Composable
private fun Page(
    modifier: Modifier = Modifier,
    page: Page,
) {
    val context = LocalContext.current
    // Remembering the state keeps a loaded bitmap across recompositions, so it is not fetched
    // again on each redraw.
    val imageBitmap = remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    // A constant key makes this run once each time the card enters composition; if getBitmap
    // returns null, the value stays null and the card stays empty.
    LaunchedEffect(true) {
        imageBitmap.value = page.getBitmap(context)?.asImageBitmap()
    }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, Colors.placeHolderColor),
        elevation = 0.dp
    ) {
        // FillBounds stretches the bitmap to the card's size, without keeping its aspect ratio.
        if (imageBitmap.value != null) {
            Image(
                bitmap = imageBitmap.value!!,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
