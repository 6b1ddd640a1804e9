/*
 * Removes a journal by passing the whole Journal object, not just its id, to the database
 * repository's delete call and returning its result.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class DeleteJournalUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(journal: Journal) = repository.deleteJournal(journal)
}
