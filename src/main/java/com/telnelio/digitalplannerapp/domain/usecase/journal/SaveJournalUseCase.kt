/*
 * Persists a new journal by handing it to the database repository's save call and returning that
 * call's result unchanged.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class SaveJournalUseCase @Inject constructor(
   private val repository: DatabaseRepository
){
    suspend operator fun invoke(journal: Journal) = repository.saveJournal(journal)
}
