/*
 * Declares the remote work calls; each returns a ResponseWrapper, so callers handle success, API
 * error and network error.
 */
package com.telnelio.digitalplannerapp.domain.repository

import com.telnelio.digitalplannerapp.domain.network.ResponseWrapper
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

interface NetworkRepository {
    suspend fun getWorks(limit: Int = 50, skip: Int = 0): ResponseWrapper<List<WorkInternal>>
    suspend fun likeWork(workId: String): ResponseWrapper<Unit>
    suspend fun unlikeWork(workId: String): ResponseWrapper<Unit>
}
