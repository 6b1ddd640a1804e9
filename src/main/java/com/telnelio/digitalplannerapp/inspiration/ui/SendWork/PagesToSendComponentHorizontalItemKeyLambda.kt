/*
 * Turns a key function on pages into one on indexes by looking up the page at that index.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import com.telnelio.digitalplannerapp.domain.models.Page

internal class PagesToSendComponentHorizontalItemKeyLambda(
    private val key: (Page) -> Any,
    private val items: List<Page>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException.
        return key(items[index])
    }
}
