/*
 * Adds a device_id header carrying the constructor's id to a copy of every outgoing OkHttp request
 * and sends that copy down the chain; addHeader appends and does not replace.
 */
package com.telnelio.digitalplannerapp

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor(private val deviceId: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder()
            .addHeader("device_id", deviceId)

        val request: Request = requestBuilder.build()

        return chain.proceed(request)
    }
}
