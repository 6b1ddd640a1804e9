/*
 * Writes changes to an existing journal through the database repository's update call, which is
 * kept separate from the save path for new ones.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class UpdateJournalUseCase @Inject constructor(
  private  val repository: DatabaseRepository
){
    suspend operator fun invoke(journal: Journal) = repository.updateJournal(journal)
}
