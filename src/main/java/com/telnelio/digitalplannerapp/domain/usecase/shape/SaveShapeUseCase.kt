/*
 * Saves a shape through the repository and passes back the Long the repository returns, as a
 * suspending, coroutine-bound call.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape

import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class SaveShapeUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(shape: Shape): Long {
       return repository.saveShape(shape)
    }
}
