/*
 * Deletes a sticker by its id through the injected database repository and returns that call's
 * result.
 */
package com.telnelio.digitalplannerapp.domain.usecase

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class DeleteStickerUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(id: Long) = repository.deleteSticker(id)
}
