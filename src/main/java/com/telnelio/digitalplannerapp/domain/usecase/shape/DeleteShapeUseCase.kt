/*
 * Deletes a given shape through the injected database repository, as a suspending call that must
 * run inside a coroutine.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape

import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class DeleteShapeUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(shape: Shape) {
        repository.deleteShape(shape)
    }
}
