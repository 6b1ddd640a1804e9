/*
 * Room queries for journal rows: one-time suspend reads, Flow reads that emit again when the
 * journal table changes, and insert, update and delete by id.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface JournalDao {

    @Query("SELECT * FROM journal WHERE id =:id")
    fun getByFlow(id: Long): Flow<JournalEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM journal WHERE id =:id")
    suspend fun get(id: Long): JournalEntity?

    @Query("SELECT * FROM journal")
    suspend fun getAll(): List<JournalEntity>

    @Query("SELECT * FROM journal")
    fun getAllByFlow(): Flow<List<JournalEntity>>

    /**
     * Returns the row id of the inserted journal.
     */
    @Insert
    suspend fun insert(item: JournalEntity): Long

    @Update
    suspend fun update(item: JournalEntity)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM journal WHERE id =:id")
    suspend fun delete(id: Long)
}
