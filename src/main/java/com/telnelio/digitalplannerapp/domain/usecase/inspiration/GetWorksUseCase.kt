/*
 * Loads one page of works from the network repository.
 */
package com.telnelio.digitalplannerapp.domain.usecase.inspiration

import com.telnelio.digitalplannerapp.domain.repository.NetworkRepository
import javax.inject.Inject

class GetWorksUseCase @Inject constructor(
    private val nRepository: NetworkRepository
) {
    /**
     * The arguments arrive as skip then limit but are passed on as limit then skip; with no
     * arguments that is 50 then 0.
     */
    suspend operator fun invoke(skip: Int = 0, limit: Int = 50) = nRepository.getWorks(limit, skip)
}
