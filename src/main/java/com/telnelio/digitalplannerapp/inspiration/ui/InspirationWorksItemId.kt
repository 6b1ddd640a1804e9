/*
 * Maps a work to its id, for use as a stable item key.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import com.telnelio.digitalplannerapp.domain.network.WorkInternal

private object InspirationWorksItemId : (WorkInternal) -> Any {
    override fun invoke(work: WorkInternal) = work.id
}
