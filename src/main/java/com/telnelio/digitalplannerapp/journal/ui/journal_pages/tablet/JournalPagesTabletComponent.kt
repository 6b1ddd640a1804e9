/*
 * Shows a journal's pages on tablet: a centered cover with the journal name and page count, above
 * a horizontally scrolling row of page cards. The row starts with a fixed "+" card that calls
 * onNewPage, followed by one card per page from the pages state. Each page card loads its preview
 * bitmap asynchronously and passes taps and long presses back to the caller through the page
 * callbacks.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages.tablet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalCoverWithNameTablet
import androidx.compose.ui.res.stringResource

/**
 * combinedClickable and animateItemPlacement are experimental foundation APIs, hence the opt-in.
 * The caller owns every action, and the default no-op lambdas make each callback optional.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JournalPagesTabletComponent(
    modifier: Modifier = Modifier,
    journal: Journal,
    pages: State<List<Page>>,
    onNewPage: () -> Unit = {},
    onPageSelected: (Page) -> Unit = {},
    onPageLongClick: (Page) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count shown here comes from journal.pages, not from the pages state, so it reflects
        // the Journal object. For 3 pages it reads the "pages" string resource followed by ": 3".
        JournalCoverWithNameTablet(
            modifier = Modifier.align(Alignment.CenterHorizontally).size(width = 152.dp, height = 246.dp).padding(bottom = 16.dp),
            assetName = journal.assetName,
            name = journal.name,
            notesSize = stringResource(R.string.pages) + ": ${journal.pages.size}"
        )

        LazyRow(Modifier.fillMaxWidth()) {
            // The new-page card is a separate item placed first, so it stays at index 0 and the
            // page cards follow it.
            item {
                NewPage(
                    modifier = Modifier.size(width = 220.dp, height = 300.dp).padding(6.dp),
                    onClick = onNewPage
                )
            }
            // Reading pages.value inside the row's content recomposes the row when the state's
            // list changes.
            items(pages.value) { page ->
                Page(
                    page = page,
                    modifier = Modifier
                        .size(width = 220.dp, height = 300.dp)
                        .padding(6.dp)
                        .combinedClickable(onClick = {
                            onPageSelected(page)
                        }, onLongClick = {onPageLongClick(page)})
                        .animateItemPlacement()
                )
            }
        }
    }
}

/**
 * Draws only a rounded outlined button with a plus sign. Its size and padding come from the
 * caller's modifier, which here matches the page cards.
 */
@Composable
private fun NewPage(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    OutlinedButton(
        onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10.dp)
    ) {
        Text(
            "+",
        )
    }
}

@Composable
private fun Page(modifier: Modifier = Modifier, page: Page) {
    val context = LocalContext.current
    // Keying remember on the page resets the holder to null when the slot gets another page, so
    // the previous page's bitmap is not shown while the new one loads.
    val image = remember(page) { mutableStateOf<ImageBitmap?>(null) }

    // Load the page preview for the page this slot shows
    LaunchedEffect(page) {
        // The effect is keyed on the page, so this runs when the item enters composition or its page
        // changes, and not on other recompositions. A null result leaves the card empty.
        image.value = page.getBitmap(context)?.asImageBitmap()
    }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, Colors.placeHolderColor),
        elevation = 0.dp
    ) {
        // Until the bitmap arrives, the card shows only its border. FillBounds stretches the
        // preview to the card's size without keeping its aspect ratio.
        if (image.value != null) {
            Image(
                bitmap = image.value!!, modifier = Modifier
                    .fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
