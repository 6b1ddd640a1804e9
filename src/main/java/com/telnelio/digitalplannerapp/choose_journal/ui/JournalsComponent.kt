/*
 * Renders the journal-selection screen in Compose. JournalsComponent fades the list in once the
 * journals state is non-empty, then picks a two-column phone grid or the tablet layout by window
 * width class. Each phone grid cell draws a Journal card whose cover getJournalCover decodes from
 * an app asset. A tap passes the journal to the selection callback, while a long press opens a
 * dropdown whose Delete entry passes it to the delete callback. The menu's open flag is remembered
 * per grid item and shared between the click handler and the card.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.telnelio.digitalplannerapp.choose_journal.ui.tablet.LazyJournalsTablet
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal

@Composable
fun JournalsComponent(
    modifier: Modifier = Modifier,
    journals: State<List<Journal>>,
    windowSize: WindowWidthSizeClass,
    onJournalSelected: (Journal) -> Unit = {},
    onDelete: (Journal) -> Unit = {},
) {
    // This AnimatedVisibility has an empty body, so while the list is empty nothing is drawn; it
    // only receives the caller's modifier.
    AnimatedVisibility(
        modifier = modifier,
        visible = journals.value.isEmpty(),
        exit = fadeOut()
    ) {
    }
    AnimatedVisibility(
        visible = journals.value.isNotEmpty(),
        enter = fadeIn()
    ) {
        // Compact width gets the two-column grid below, while Medium and Expanded widths get the
        // tablet layout with 24dp horizontal and 28dp vertical padding added to the caller's
        // modifier.
        if (windowSize == WindowWidthSizeClass.Compact) {
            LazyJournals(modifier, journals, onJournalSelected, onDelete)
        } else {
            LazyJournalsTablet(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 28.dp),
                journals = journals,
                onSelected = onJournalSelected,
                onDelete = onDelete
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyJournals(
    modifier: Modifier,
    journals: State<List<Journal>>,
    onSelected: (Journal) -> Unit = {},
    onDelete: (Journal) -> Unit = {},
) {
    // The cell's minimum width scales with the screen width: on a 360dp-wide screen, 360 / 2.5
    // gives a 144dp minimum.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
    ) {
        // Keying by id lets animateItemPlacement animate moves. It also keeps each remembered
        // dropdown flag attached to the same journal when items are removed or reordered. Lazy
        // grids require keys to be unique, so duplicate ids are not allowed.
        items(journals.value, key = { it.id }) { journal ->
            val dropDownIsShown = remember { mutableStateOf(false) }
            val itemModifier = Modifier
                .animateItemPlacement()
                .sizeIn(
                    minWidth = (screenWidthDp / 2.5).dp,
                    minHeight = 246.dp
                )
                .padding(vertical = 7.dp)
            // A long press only sets the flag to true; the flag is reset to false inside Journal,
            // on dismiss or after Delete.
            Journal(
                modifier = itemModifier.combinedClickable(
                    onLongClick = { dropDownIsShown.value = true },
                    onClick = {
                        onSelected(journal)
                    }
                ),
                journal = journal,
                dropDownIsShown = dropDownIsShown,
                onDelete = onDelete
            )
        }
    }
}

@Composable
internal fun Journal(
    modifier: Modifier = Modifier,
    journal: Journal,
    dropDownIsShown: MutableState<Boolean>,
    onDelete: (Journal) -> Unit = {}
) {
    val context = LocalContext.current
    // When the cover cannot be loaded, the composable returns before emitting anything. The cell
    // then shows no name, page count or menu.
    val journalCover = getJournalCover(context, journal.assetName) ?: return


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            bitmap = journalCover,
            contentDescription = "journal",
            modifier = Modifier
                .fillMaxSize()
                .heightIn(min = 200.dp)
        )

        // The menu is anchored inside the card's Column and takes 40% of the available width.
        // Tapping outside it clears the shared flag.
        DropdownMenu(
            modifier = Modifier.fillMaxWidth(.4f),
            expanded = dropDownIsShown.value,
            onDismissRequest = {
                dropDownIsShown.value = false
            }
        ) {
            // The flag is cleared before onDelete runs, so the menu is already closed when the
            // delete callback runs.
            DropdownMenuItem(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    dropDownIsShown.value = false
                    onDelete(journal)
                }) {
                Text(text = stringResource(R.string.delete))
            }
        }
        Text(
            text = journal.name,
            modifier = Modifier.padding(top = 12.dp),
            color = Color.Black,
            fontSize = 17.sp
        )
        // The localized label is followed by ": " and the page count, so a journal with twelve
        // pages ends in ": 12".
        Text(
            text = stringResource(R.string.pages) + ": ${journal.pages.size}",
            color = Colors.placeHolderColor,
            fontSize = 12.sp
        )
    }
}

/**
 * Returns null when any exception occurs, such as a missing asset or a failed decode; the stack
 * trace is printed first. It also returns null when createFromStream yields no drawable. On
 * success, the stream is closed after decoding.
 */
fun getJournalCover(context: Context, assetName: String): ImageBitmap? {
    var result: ImageBitmap? = null
    try {
        val open = context.assets.open(assetName)
        val drawable = Drawable.createFromStream(open, null)
        result = drawable?.toBitmap()?.asImageBitmap()
        open.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
