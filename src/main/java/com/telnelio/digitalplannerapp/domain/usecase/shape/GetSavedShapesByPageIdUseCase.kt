/*
 * Loads a page's stored shapes by passing its integer page id to the repository and returning that
 * list unchanged.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape

import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetSavedShapesByPageIdUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(pageId: Int): List<Shape> {
        return repository.getShapesByPageId(pageId)
    }
}
