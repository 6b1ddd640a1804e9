/*
 * Writes changes to an existing sticker through the database repository's update call, which is
 * separate from the save path for new ones.
 */
package com.telnelio.digitalplannerapp.domain.usecase

import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class UpdateStickerUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(sticker: Sticker) = repository.updateSticker(sticker)
}
