/*
 * Turns a key function that takes one work into a lookup by list index; the index must be in
 * range.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import com.telnelio.digitalplannerapp.domain.network.WorkInternal

class InspirationWorksItemKey(private val key: (item: WorkInternal) -> Any, private val items: List<WorkInternal>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
