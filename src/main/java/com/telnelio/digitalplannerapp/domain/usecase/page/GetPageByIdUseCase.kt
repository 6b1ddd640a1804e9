/*
 * Looks up one page by id through the repository and passes the nullable result straight through,
 * so callers must handle a missing page.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetPageByIdUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(pageId: Long): Page? {
        return repository.getPagesById(pageId)
    }
}
