/*
 * Turns a content-type function that takes one work into a lookup by list index, and throws if the
 * index is out of range.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import com.telnelio.digitalplannerapp.domain.network.WorkInternal

class InspirationWorksContentType(private val contentType: (item: WorkInternal) -> Any?, private val items: List<WorkInternal>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
