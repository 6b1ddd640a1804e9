/*
 * Wraps the inspiration service's remote calls for listing works and for liking or unliking one,
 * turning each HTTP outcome into a ResponseWrapper instead of throwing. A successful response
 * becomes Success, a non-success status becomes ApiError with the code and message, and any
 * exception from the call or from mapping the body becomes NetworkError carrying that exception.
 * The three methods share no state and can be called in any order.
 */
package com.telnelio.digitalplannerapp.data.network

import com.telnelio.digitalplannerapp.domain.network.ResponseWrapper
import com.telnelio.digitalplannerapp.domain.network.WorkInternal
import com.telnelio.digitalplannerapp.domain.repository.NetworkRepository
import com.telnelio.digitalplannerapp.network.services.InspirationService

import javax.inject.Inject

class NetworkRepositoryImpl @Inject constructor(
    private val inspirationService: InspirationService
) : NetworkRepository {
    override suspend fun getWorks(
        limit: Int,
        skip: Int
    ): ResponseWrapper<List<WorkInternal>> {
        return try {
            val response = inspirationService.getWorks( skip, limit)
            if (response.isSuccessful) {
                val data = response.body()?.map { it.toDomain() }
                ResponseWrapper.Success(data)
            } else if (response.code() in 200..201) {
                ResponseWrapper.NetworkError()
            } else {
                ResponseWrapper.ApiError(response.code(), response.message())
            }

        } catch (err: Exception) {
            ResponseWrapper.NetworkError(err)
        }
    }

    override suspend fun likeWork(workId: String): ResponseWrapper<Unit> {
        return try {
            val response = inspirationService.like(workId)
            if (response.isSuccessful) {
                // The body is not used; only the success status matters for a like.
                response.body()
                ResponseWrapper.Success(Unit)
            } else if (response.code() in 200..201) {
                ResponseWrapper.NetworkError()
            } else {
                ResponseWrapper.ApiError(response.code(), response.message())
            }

        } catch (err: Exception) {
            ResponseWrapper.NetworkError(err)
        }
    }

    override suspend fun unlikeWork(workId: String): ResponseWrapper<Unit> {
        return try {
            val response = inspirationService.unlike(workId)
            if (response.isSuccessful) {
                response.body()
                ResponseWrapper.Success(Unit)
            } else if (response.code() in 200..201) {
                ResponseWrapper.NetworkError()
            } else {
                ResponseWrapper.ApiError(response.code(), response.message())
            }

        } catch (err: Exception) {
            ResponseWrapper.NetworkError(err)
        }
    }
}
