/*
 * Stores a new sticker by handing the whole object to the database repository's save call and
 * returning that call's result.
 */
package com.telnelio.digitalplannerapp.domain.usecase

import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class SaveStickerUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(sticker: Sticker) = repository.saveSticker(sticker)
}
