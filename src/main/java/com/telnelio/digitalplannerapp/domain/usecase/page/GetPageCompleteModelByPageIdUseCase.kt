/*
 * Fetches the full draw model for one page id from the repository. Unlike the plain page lookup,
 * the declared result is non-null and is returned unchanged.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.models.PageCompleteDrawModel
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetPageCompleteModelByPageIdUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(pageId: Long): PageCompleteDrawModel {
        return repository.getPageCompleteModelByPageId(pageId)
    }
}
