/*
 * Composables that draw a journal cover with its title and a small page-template preview. The
 * phone and tablet cover layouts both get the cover bitmap from getJournalCover and draw nothing
 * at all when it yields null. The phone layout gives the image the full size with a 240dp minimum
 * height and a bold title below it. The tablet layout lets the image take the column's leftover
 * height above the title and a gray notes-size line.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.choose_journal.ui.getJournalCover
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.compose_common.Fonts

@Composable
fun JournalCoverWithName(modifier: Modifier = Modifier, assetName: String = "", name: String = "") {
    val context = LocalContext.current
    // Returning here, before the Column is emitted, means a missing cover also hides the name
    // rather than leaving a lone title.
    val journalCover = getJournalCover(context, assetName) ?: return
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            bitmap = journalCover,
            contentDescription = "cover",
            modifier = Modifier
                .fillMaxSize()
                .heightIn(min = 240.dp)
        )
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = name,
            fontSize = 17.sp,
            fontFamily = Fonts.SFProBold
        )
    }
}

@Composable
fun JournalCoverWithNameTablet(modifier: Modifier = Modifier, assetName: String = "", name: String = "", notesSize: String = "") {
    val context = LocalContext.current
    val journalCover = getJournalCover(context, assetName) ?: return
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            bitmap = journalCover,
            contentDescription = "cover",
            modifier = Modifier
                .weight(1f)
        )
        Text(
            text = name,
            fontSize = 17.sp
        )
        Text(
            text = notesSize,
            color = Color.Gray,
            fontSize = 15.sp
        )
    }
}

/**
 * A small preview of the page template resId names (as PageAssetsLoader takes it); nothing when
 * it cannot be loaded.
 */
@Composable
fun TemplateIcon(modifier: Modifier = Modifier, resId: String) {
    val context = LocalContext.current
    // Keyed on resId, the bitmap is loaded again only when resId changes; a null result is cached
    // too, so a failed load is not retried until resId changes.
    val template = remember(resId) { PageAssetsLoader.getBitmap(context, resId)?.asImageBitmap() } ?: return
    Image(bitmap = template, contentDescription = null, modifier = modifier.size(24.dp))
}
