/*
 * Retrofit client that pages through works and adds or removes a like on one work.
 */
package com.telnelio.digitalplannerapp.network.services

import com.telnelio.digitalplannerapp.network.models.inspiration.WorkInternalResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InspirationService {
    /**
     * The relative path is appended to the base URL's path; the defaults fetch the first 50 works.
     */
    @GET("api/v1/work")
    suspend fun getWorks(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 50
    ) : Response<List<WorkInternalResponse>>

    /**
     * Wrapped in Response, so HTTP errors return instead of throwing; unlike uses DELETE on this
     * same path.
     */
    @POST("api/v1/work/{work_id}/like")
    suspend fun like(
        @Path("work_id") workId: String,
    ): Response<Unit>

    @DELETE("api/v1/work/{work_id}/like")
    suspend fun unlike(
        @Path("work_id") workId: String,
    ): Response<Unit>
}
