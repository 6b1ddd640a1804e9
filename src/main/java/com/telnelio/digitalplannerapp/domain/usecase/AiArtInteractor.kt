/*
 * Exposes the AI art repository's operations as suspend calls: generating from a description,
 * managing favorites, removing backgrounds and changing ratio. Each one forwards to the injected
 * repository and returns its result unchanged. No state is held here, so calls need no particular
 * order.
 */
package com.telnelio.digitalplannerapp.domain.usecase

import android.graphics.Bitmap
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.digitalplannerapp.domain.repository.AiArtRepository
import javax.inject.Inject

class AiArtInteractor @Inject constructor(
    private val repository: AiArtRepository
) {
    suspend fun generate(description: String) = repository.generate(description)
    suspend fun saveToFavorites(aiImage: AiImage) = repository.saveToFavorites(aiImage)
    suspend fun getFavorites() = repository.getFavorites()
    suspend fun deleteFromFavorites(aiImage: AiImage) = repository.deleteFromFavorites(aiImage)
    /**
     * Background removal takes a String here, whereas the next call takes a Bitmap from the user.
     */
    suspend fun removeBackground(aiImage: String) = repository.removeBackground(aiImage)
    suspend fun removeBackgroundFromUserPhoto(bitmap: Bitmap) = repository.removeBackgroundFromUserPhoto(bitmap)
    suspend fun changeRatio(aiImage: AiImage, newRatio: String) = repository.changeRatio(aiImage, newRatio)
}
