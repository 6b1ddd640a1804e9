/*
 * Sets or clears a like on one work by id, and each method forwards to its own call on the network
 * repository.
 */
package com.telnelio.digitalplannerapp.domain.usecase.inspiration

import com.telnelio.digitalplannerapp.domain.repository.NetworkRepository
import javax.inject.Inject

class LikeWorkUseCase @Inject constructor(
    private val repository: NetworkRepository
) {
    suspend fun like(workId: String) = repository.likeWork(workId)
    suspend fun unlike(workId: String) = repository.unlikeWork(workId)
}
