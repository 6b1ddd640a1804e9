/*
 * Reads all subscription status rows as a Flow that emits again on table changes, with a bulk
 * insert and a clear-all delete.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telnelio.digitalplannerapp.database.entity.SubscriptionStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionStatusDao {
    @Query("SELECT * FROM subscription_status")
    fun getAll(): Flow<List<SubscriptionStatus>>

    /**
     * The default conflict strategy aborts on a duplicate key, which fails the insert of the whole
     * list.
     */
    @Insert
    suspend fun insertAll(subscriptions: List<SubscriptionStatus>)

    @Query("DELETE FROM subscription_status")
    suspend fun deleteAll()
}
