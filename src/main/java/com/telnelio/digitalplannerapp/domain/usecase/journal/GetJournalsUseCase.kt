/*
 * Reads journals from the database repository, either all of them or one by id, and neither call
 * suspends.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetJournalsUseCase @Inject constructor(
    private val repository: DatabaseRepository
){
    operator fun invoke() = repository.getJournalsByFlow()
    fun getJournalById(id: Long) = repository.getJournalFlowById(id)
}
