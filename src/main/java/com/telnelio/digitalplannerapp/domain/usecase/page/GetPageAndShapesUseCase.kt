/*
 * A thin suspend wrapper that returns the repository's list of page-with-shapes draw models,
 * adding no filtering or mapping of its own.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.models.PageCompleteDrawModel
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetPageAndShapesUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(): List<PageCompleteDrawModel> {
        return repository.getPageAndShapes()
    }
}
