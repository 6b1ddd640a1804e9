/*
 * Deletes a text through the repository using only its Long id, so callers need no full Text
 * object.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class DeleteTextUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(textId: Long) {
        return repository.deleteTextById(textId)
    }
}
