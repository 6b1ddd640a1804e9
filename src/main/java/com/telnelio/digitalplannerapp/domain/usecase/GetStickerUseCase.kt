/*
 * Looks up one sticker by id through the database repository; whatever it gives back, including an
 * absent case, is returned as is.
 */
package com.telnelio.digitalplannerapp.domain.usecase

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetStickerUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(id: Long) = repository.getSticker(id)
}
