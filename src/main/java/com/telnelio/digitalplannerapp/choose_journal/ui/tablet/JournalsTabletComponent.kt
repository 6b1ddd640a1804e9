/*
 * Shows journals as a four-column lazy grid for tablets, where each cell has a cover image read
 * from the app's assets, the journal name and its page count. LazyJournalsTablet keeps one
 * expanded flag per cell, sets it on long press and passes it to JournalTablet. JournalTablet
 * shows a delete dropdown while that flag is true and clears it on dismiss or after delete. A tap
 * calls onSelected instead. Covers are decoded by getJournalCover, which returns null when loading
 * fails.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui.tablet

import android.graphics.drawable.Drawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import android.content.Context
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.debounceCombinedClickable
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal
import java.io.InputStream

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyJournalsTablet(
    modifier: Modifier,
    journals: State<List<Journal>>,
    onSelected: (Journal) -> Unit = {},
    onDelete: (Journal) -> Unit = {}
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Keying by journal.id ties each cell's remembered flag and its placement animation to the
        // journal rather than to its position, so ids must be unique within the list.
        items(
            items = journals.value,
            key = { journal -> journal.id }
        ){ journal ->
            val isExpanded = remember { mutableStateOf(false) }
            JournalTablet(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .animateItemPlacement()
                    .debounceCombinedClickable(
                        onLongClick = { isExpanded.value = true },
                        onClick = { onSelected(journal) },
                    ),
                journal = journal,
                state = isExpanded,
                onDelete = onDelete
            )
        }
    }
}

@Composable
private fun JournalTablet(
    modifier: Modifier = Modifier,
    journal: Journal,
    state: MutableState<Boolean>,
    onDelete: (Journal) -> Unit = {}
) {
    val context = LocalContext.current
    // When the cover cannot be loaded, the cell returns before drawing anything, so no name, count
    // or menu appears for that journal.
    val image = getJournalCover(context, journal.assetName) ?: return
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val isExpanded by state

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            bitmap = image,
            contentDescription = "journal",
            modifier = Modifier
                .fillMaxSize()
                .heightIn(min = (screenHeight / 4.8).dp)
        )
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { state.value = false },
            modifier = Modifier.fillMaxWidth(0.2f),
        ) {
            // The menu is closed before onDelete runs, so the flag is already cleared when the
            // journal is removed.
            DropdownMenuItem(
                onClick = {
                    state.value = false
                    onDelete(journal)
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.delete),
                    modifier = Modifier.padding(12.dp),
                    fontSize = 17.sp,
                    color = Color.Black
                )
            }
        }

        Text(
            text = journal.name,
            modifier = Modifier.padding(top = 12.dp),
            fontSize = 17.sp,
            color = Color.Black
        )
        // The count shown is the size of journal.pages, placed after the localized label.
        Text(
            text = stringResource(id = R.string.pages) + ": ${journal.pages.size}",
            fontSize = 12.sp,
            color = Colors.placeHolderColor
        )
    }
}

/**
 * Opens the named asset, decodes it into a Drawable, then converts that to a bitmap. A null
 * Drawable gives a null result, and any exception, such as a missing asset, is printed and also
 * gives null.
 */
fun getJournalCover(context: Context, assetName: String): ImageBitmap? {
    return try {
        val istr: InputStream = context.assets.open(assetName)
        val d = Drawable.createFromStream(istr, null)
        val bitmap = d?.toBitmap()?.asImageBitmap()
        // The stream is closed only after the bitmap is made, since decoding reads from it.
        istr.close()
        bitmap
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}
