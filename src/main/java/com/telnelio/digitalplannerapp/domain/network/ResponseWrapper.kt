/*
 * Wraps a call result as a success body, a coded API error or a network exception, matched
 * exhaustively with when.
 */
package com.telnelio.digitalplannerapp.domain.network

sealed class ResponseWrapper<T> {
    class Success<T>(val body: T? = null): ResponseWrapper<T>()

    class ApiError<T>(val code: Int, val message: String? = null): ResponseWrapper<T>()

    class NetworkError<T>(val ex: Exception? = null): ResponseWrapper<T>()
}
