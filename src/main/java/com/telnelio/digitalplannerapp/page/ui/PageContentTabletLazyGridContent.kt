/*
 * Builds the tablet page grid: when invoked as a LazyGridScope builder, it emits one header item
 * and then one item per page/bitmap pair. Each page item is keyed by the page's id, animates when
 * its position changes, and forwards taps and long presses to the supplied callbacks. The header
 * receives the shared dropdown state and the empty-screen and template callbacks.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.domain.models.Page

@OptIn(ExperimentalFoundationApi::class)
internal class PageContentTabletLazyGridContent(
    private val pages: SnapshotStateList<Pair<Page, Bitmap?>>,
    private val dropDownIsShown: MutableState<Boolean>,
    private val onDrawOnEmptyScreen: () -> Unit,
    private val onChooseTemplate: () -> Unit,
    private val onPageLongClick: (Page) -> Unit,
    private val onPageSelected: (Page) -> Unit,
) : Function1<LazyGridScope, Unit> {

    /**
     * The header is added before the pages, so it occupies the grid's first slot.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.item {
            PageHeaderContent(
                dropDownIsShown = dropDownIsShown,
                drawOnEmptyScreen = { onDrawOnEmptyScreen() },
                onChooseTemplate = onChooseTemplate
            )
        }
        // Id keys let animateItemPlacement follow a page when the list is reordered; Compose
        // requires keys to be unique, so two pages with the same id would fail.
        lazyGridScope.items(
            pages,
            key = { pair -> pageKey(pair) }) { pair ->
            val modifier = Modifier
                .padding(6.dp)
                .height(300.dp)
                .animateItemPlacement()
            // remember keeps one interaction source per keyed item across recompositions; with
            // indication set to null, no press ripple is drawn.
            val interactionSource = remember { MutableInteractionSource() }
            PageComponent(
                modifier = modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onPageSelected(pair.first)
                        },
                        onLongClick = {
                            onPageLongClick(pair.first)
                        }
                    ),
                pair
            )
        }
    }
}

/**
 * The key comes from the Page alone, so replacing a page's bitmap keeps the same grid item.
 */
private fun pageKey(pair: Pair<Page, Bitmap?>): Any = pair.first.id
