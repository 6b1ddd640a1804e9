/*
 * A callback that takes one work and ignores it when invoked.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import com.telnelio.digitalplannerapp.domain.network.WorkInternal

private object InspirationWorksItemIgnore : (WorkInternal) -> Unit {
    override fun invoke(work: WorkInternal) {
        // do nothing here
    }
}
