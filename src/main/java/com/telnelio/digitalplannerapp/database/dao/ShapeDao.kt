/*
 * Room access to shape rows: read by page, and insert, upsert or delete a single shape.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity

@Dao
interface ShapeDao {
    @Query("SELECT * FROM shape WHERE page_id =:pageId")
    suspend fun getShapesByPageId(pageId: Int): List<ShapeEntity>

    @Insert
    suspend fun insert(shape: ShapeEntity): Long

    /**
     * Inserts the shape, or updates the existing row when its primary key is already present.
     */
    @Upsert
    suspend fun upsert(shape: ShapeEntity)

    @Delete
    suspend fun delete(shape: ShapeEntity)
}
