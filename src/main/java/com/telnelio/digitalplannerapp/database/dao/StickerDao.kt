/*
 * Room access to sticker rows: list by page id, lookup by id, insert, update and delete by id.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telnelio.digitalplannerapp.database.entity.StickerEntity

@Dao
interface StickerDao {
    @Query("SELECT * FROM sticker WHERE page_id =:pageId")
    suspend fun getByPageId(pageId: Long): List<StickerEntity>

    /**
     * Returns null when no sticker has this id.
     */
    @Query("SELECT * FROM sticker WHERE id =:id")
    suspend fun getBy(id: Long): StickerEntity?

    @Insert
    suspend fun insert(sticker: StickerEntity): Long

    @Update
    suspend fun update(sticker: StickerEntity)

    @Query("DELETE FROM sticker WHERE id =:id")
    suspend fun delete(id: Long)
}
