/*
 * Declares the AI image operations: generation delivered as a Flow, bitmap edits that may return
 * null, and a favorites store with save, delete, list and update.
 */
package com.telnelio.digitalplannerapp.domain.repository

import android.graphics.Bitmap
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import kotlinx.coroutines.flow.Flow

interface AiArtRepository {
    /**
     * Callers collect the returned Flow to receive each Float and image list pair.
     */
    suspend fun generate(description: String): Flow<Pair<Float, List<AiImage>>>
    suspend fun changeRatio(aiImage: AiImage, newRatio: String): Bitmap?
    suspend fun removeBackground(aiImage: String): Bitmap?
    suspend fun removeBackgroundFromUserPhoto(originBitmap: Bitmap): Bitmap?
    suspend fun saveToFavorites(aiImage: AiImage): String
    suspend fun deleteFromFavorites(aiImage: AiImage)
    suspend fun getFavorites(): List<AiImage>
    suspend fun updateAiImage(aiImage: AiImage)
}
