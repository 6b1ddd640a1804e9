/*
 * Builds the selection callback for one grid page. It changes the shared selectedPages list
 * directly.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnelio.digitalplannerapp.domain.models.Page

internal class PagesToSendComponentSelectLambda(
    private val selectedPages: SnapshotStateList<Page>,
    private val page: Page
) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        if (selected) {
            // add appends even when the page is already in the list.
            selectedPages.add(page)
        } else {
            // remove deletes only the first entry equal to page and does nothing if none matches.
            selectedPages.remove(page)
        }
    }
}
