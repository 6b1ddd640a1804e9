/*
 * Room access to the texts of a page: insert that returns the new id, update, and delete by id.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telnelio.digitalplannerapp.database.entity.TextEntity

@Dao
interface TextDao {
    /**
     * Returns an empty list when the page has no texts.
     */
    @Query("SELECT * FROM text WHERE page_id =:pageId")
    suspend fun getTextsByPageId(pageId: Long): List<TextEntity>

    @Insert
    suspend fun insert(textEntity: TextEntity): Long

    @Update
    suspend fun update(textEntity: TextEntity)

    /**
     * Deletes by id alone, so callers do not need the full entity.
     */
    @Query("DELETE FROM text WHERE id = :textId")
    suspend fun deleteTextById(textId: Long)
}
