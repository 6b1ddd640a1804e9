/*
 * Room access to the page table: list reads as suspend or Flow, a single-page lookup, insert,
 * update and batch delete by a list of ids.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PageDao {
    @Query("SELECT * FROM page")
    suspend fun getPages(): List<PageEntity>

    @Query("SELECT * FROM page")
    fun getPagesFlow(): Flow<List<PageEntity>>

    @Query("SELECT * FROM page WHERE id = :pageId")
    suspend fun getPagesById(pageId: Long): PageEntity

    /**
     * Returns the row id assigned to the new page.
     */
    @Insert
    suspend fun insert(pageEntity: PageEntity): Long

    @Update
    suspend fun update(pageEntity: PageEntity)

    /**
     * Room expands the list into one placeholder per id, so an empty list matches no rows.
     */
    @Query("DELETE FROM page Where id in(:list)")
    suspend fun deletePagesById(list: List<Long>)
}
