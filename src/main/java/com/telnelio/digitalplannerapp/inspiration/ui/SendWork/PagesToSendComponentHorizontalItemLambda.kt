/*
 * Draws one page of a horizontal lazy list as a full item card. The card shows as selected while
 * the shared selectedPages list holds the page, and its callback adds the page to that list or
 * removes it.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.domain.models.Page

internal class PagesToSendComponentHorizontalItemLambda(
    private val items: List<Page>,
    private val selectedPages: SnapshotStateList<Page>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val page = items[index]
        // The 6 dp padding is applied after the fixed size, so the card's content gets 138 by 210
        // dp. Because contains reads a snapshot list during composition, any change to that list
        // recomposes this item.
        PageToSendComponentFullItem(
            Modifier.size(150.dp, 222.dp).padding(6.dp),
            page,
            selectedPages.contains(page),
            PagesToSendComponentHorizontalSelectLambda(selectedPages, page)
        )
    }
}
