/*
 * Runs a Retrofit call and wraps the outcome: a successful body, possibly null, goes through map
 * into Success, and other responses become ApiError.
 */
package com.telnelio.digitalplannerapp.network

import com.telnelio.digitalplannerapp.domain.network.ResponseWrapper
import retrofit2.Response

fun <T, K> safeCall(
    call: () -> Response<T>,
    map: (body: T?) -> K
): ResponseWrapper<K> {
    return try {
        val response = call()
        when {
            response.isSuccessful -> ResponseWrapper.Success(map(response.body()))
            response.code() in 200..201 -> ResponseWrapper.NetworkError()
            else -> ResponseWrapper.ApiError(
                response.code(),
                response.message(),
            )
        }
    } catch (exception: Exception) {
        // Exceptions thrown by call or by map both end up here as NetworkError.
        ResponseWrapper.NetworkError(exception)
    }
}
