/*
 * Forwards a journal page swap to the repository, where the swap logic lives. fromId may be null,
 * while toId and pageId are required.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class PageSwapJournalUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(
        fromId: Long?,
        toId: Long,
        pageId: Long
    ) {
        repository.swapPagesJournal(fromId, toId, pageId)
    }
}
