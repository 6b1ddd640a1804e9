/*
 * Exposes the repository's page list as a Flow without suspending, so collectors receive each list
 * the repository emits, unchanged.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPagesFlowUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    operator fun invoke(): Flow<List<Page>> {
        return repository.getPagesFlow()
    }
}
