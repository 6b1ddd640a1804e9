/*
 * Draws one page of a lazy grid with a fixed height, marked selected while selectedPages holds it.
 * Toggling the page changes that shared list.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.domain.models.Page

internal class PagesToSendComponentItemLambda(
    private val items: List<Page>,
    private val selectedPages: SnapshotStateList<Page>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val page = items[index]
        // The width comes from the grid cell. The height is 160 dp, and the padding leaves 148 dp
        // for content. The contains read makes the item recompose when the selection changes.
        PageToSendComponent(
            Modifier.height(160.dp).padding(6.dp),
            page,
            selectedPages.contains(page),
            PagesToSendComponentSelectLambda(selectedPages, page)
        )
    }
}
