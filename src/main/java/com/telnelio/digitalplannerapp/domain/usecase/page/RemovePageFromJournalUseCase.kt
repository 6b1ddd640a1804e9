/*
 * Asks the repository to remove a page from the journal by id, a separate repository call from
 * deleting page rows.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class RemovePageFromJournalUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(pageId: Long) {
        repository.removePageFromJournal(pageId)
    }
}
