/*
 * Turns a span function on pages into the index-based form that lazy grids use, passing the grid's
 * span scope through unchanged.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.telnelio.digitalplannerapp.domain.models.Page

internal class PagesToSendComponentSpanLambda(
    private val span: (LazyGridItemSpanScope, Page) -> GridItemSpan,
    private val items: List<Page>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // The scope gives span access to the grid's line data. An index outside items throws
        // IndexOutOfBoundsException.
        return span(scope, items[index])
    }
}
