/*
 * Turns a span function that takes one work into the grid's (scope, index) form by looking up the
 * work at that index.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

class InspirationWorksItemSpan(
    private val span: LazyGridItemSpanScope.(item: WorkInternal) -> GridItemSpan,
    private val items: List<WorkInternal>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The extension receiver is passed explicitly as the first argument.
        return span(scope, items[index])
    }
}
