/*
 * Retrofit client that posts an AiArtRequest to the text-to-image endpoint and returns the raw
 * response body.
 */
package com.telnelio.digitalplannerapp.network.services

import com.telnelio.digitalplannerapp.network.models.ai_art.AiArtRequest

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

interface AiArtService {
    /**
     * The leading slash resolves against the host root; non-2xx replies throw HttpException.
     */
    @POST("/sd/txt2img")
    suspend fun generate(
        @Body request: AiArtRequest,
    ): ResponseBody
}
