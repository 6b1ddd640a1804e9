/*
 * Implements the AI art repository on top of a local storage manager and two network services: one
 * turns a text prompt into images, the other removes image backgrounds. Generation reports
 * progress pairs while the service response is saved as a zip and unzipped into image paths.
 * Favorites are saved, listed and deleted through the manager. The background and ratio calls
 * return a Bitmap, or null when any exception is caught.
 */
package com.telnelio.digitalplannerapp.data.ai_art

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.telnelio.digitalplannerapp.data.storage.AiArtManager
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.digitalplannerapp.domain.repository.AiArtRepository
import com.telnelio.digitalplannerapp.network.models.ai_art.AiArtRequest
import com.telnelio.digitalplannerapp.network.services.AiArtService
import com.telnelio.digitalplannerapp.network.services.RemoveBgService

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiArtRepositoryImpl  @Inject constructor(
    private val aiArtManager: AiArtManager,
    private val aiArtService: AiArtService,
    private val removeBgService: RemoveBgService
    ) : AiArtRepository {

    override suspend fun generate(description: String): Flow<Pair<Float, List<AiImage>>> = withContext(Dispatchers.IO) {
        // Emits progress in percent together with the generated images
        flow {
            emit(Pair(0f, emptyList()))
            val response = try {
                emit(Pair(40f, emptyList()))
                aiArtService.generate(AiArtRequest(prompt = description))
            } catch(e: Exception) {
                e.printStackTrace()
                // If the service call throws, the flow completes with no images, so a collector
                // never sees the 100 value.
                return@flow
            }
            emit(Pair(40f, emptyList()))
            Log.d("Response", response.toString())
            // A false result from saving the zip also ends the flow early, after the 40 emission,
            // with no images.
            val isSuccess = aiArtManager.saveZip(response)
            if(isSuccess) {
                emit(Pair(70f, emptyList()))
                // Each unzipped path becomes an AiImage, and the list is delivered only in the
                // final emission, paired with 100.
                val images = aiArtManager.unzip().map {
                    AiImage(path = it)
                }
                emit(Pair(100f, images))
            } else {
                return@flow
            }
        }
    }

    override suspend fun saveToFavorites(aiImage: AiImage): String = withContext(Dispatchers.IO) {
        // When both are set, the in-memory temp image is saved in preference to the path; the
        // manager's returned string is passed back to the caller.
        if (aiImage.tempImage != null) {
            aiArtManager.saveToFavoritesFolder(aiImage.tempImage!!)
        } else {
            aiArtManager.saveToFavoritesFolder(aiImage.path)
        }
    }

    override suspend fun getFavorites(): List<AiImage> = withContext(Dispatchers.IO) {
        aiArtManager.getFavorites().map {
            // Everything read from the favorites folder is returned with isLiked set to true.
            AiImage(it, isLiked = true)
        }
    }

    override suspend fun deleteFromFavorites(aiImage: AiImage) {
        withContext(Dispatchers.IO) { aiArtManager.deleteFromFavorites(aiImage.path) }
    }

    override suspend fun updateAiImage(aiImage: AiImage) {
        TODO("Not yet implemented")
    }

    override suspend fun removeBackground(aiImage: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val file = File(aiImage)

            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            // The image is uploaded under the form field "file" and keeps its original file name.
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

            val result = removeBgService.removeBg(part)
            // use closes the response body once decoding finishes; decodeStream returns null when
            // the bytes are not a decodable image.
            result.use { BitmapFactory.decodeStream(it.byteStream()) }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun removeBackgroundFromUserPhoto(originBitmap: Bitmap): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // The bitmap is written to the cache first because the upload body is built from a
            // file.
            val pathToCache = aiArtManager.saveToCache(originBitmap)
            val file = File(pathToCache)

            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

            val result = removeBgService.removeBg(part)
            // The cache file is cleared only after the request ends, because the request body
            // is read from that file during the upload.
            result.use { BitmapFactory.decodeStream(it.byteStream()) }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // finally runs after success and after a caught exception, so the cache is cleared in
            // both cases.
            aiArtManager.clearCache()
        }
    }

    override suspend fun changeRatio(aiImage: AiImage, newRatio: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // Any exception thrown by the manager becomes a null result, as in the background
            // removal calls.
            aiArtManager.changeImageRatio(aiImage.path, newRatio)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
