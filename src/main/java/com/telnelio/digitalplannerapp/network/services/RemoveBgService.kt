/*
 * Retrofit client that uploads one image as a multipart part to the background-removal endpoint
 * and returns the raw response body.
 */
package com.telnelio.digitalplannerapp.network.services

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RemoveBgService {
    @Multipart
    @POST("/remove_bg")
    suspend fun removeBg(
        @Part image: MultipartBody.Part,
    ): ResponseBody
}
