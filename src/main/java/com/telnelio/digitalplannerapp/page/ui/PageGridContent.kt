/*
 * Fills a lazy grid with one PageComponent per entry of pages, each a Page paired with an optional
 * Bitmap. Cells are 240 dp tall with 6 dp padding and animate when their position changes. A tap
 * passes the cell's Page to onPageSelected, a long press to onPageLongClick.
 */
package com.telnelio.digitalplannerapp.page.ui

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.domain.models.Page
import kotlin.Pair

internal class PageGridContent(
    private val pages: SnapshotStateList<Pair<Page,Bitmap?>>,
    private val onPageLongClick: (Page) -> Unit,
    private val onPageSelected: (Page) -> Unit,
) : (LazyGridScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyGridScope) {
        val shownPages = pages
        scope.items(
            items = shownPages,
            key = { item -> item.first.id }
        ) { pagePair ->
            val componentModifier = Modifier
                .height(240.dp)
                .padding(6.dp)
                .animateItemPlacement()
            // Remembered per item so the same source survives recomposition; with indication =
            // null below, presses show no ripple.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            PageComponent(
                modifier = componentModifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { onPageLongClick.invoke(pagePair.first) },
                    onClick = { onPageSelected.invoke(pagePair.first) }
                ),
                pair = pagePair
            )
        }
    }
}
