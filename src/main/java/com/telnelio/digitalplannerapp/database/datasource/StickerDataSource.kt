/*
 * Injectable wrapper over StickerDao. Each method forwards to one DAO call, covering per-page
 * lists, single lookup, insert, update and delete by id.
 */
package com.telnelio.digitalplannerapp.database.datasource

import com.telnelio.digitalplannerapp.database.dao.StickerDao
import com.telnelio.digitalplannerapp.database.entity.StickerEntity
import javax.inject.Inject

class StickerDataSource @Inject constructor(private val dao: StickerDao) {

    suspend fun getStickersBy(pageId: Long): List<StickerEntity> {
        return dao.getByPageId(pageId)
    }

    /**
     * Returns null when no sticker has this id.
     */
    suspend fun getStickerBy(id: Long): StickerEntity? {
        return dao.getBy(id)
    }

    /**
     * Returns the id assigned to the inserted row.
     */
    suspend fun saveSticker(sticker: StickerEntity): Long {
        return dao.insert(sticker)
    }

    suspend fun updateSticker(sticker: StickerEntity) {
        dao.update(sticker)
    }

    suspend fun deleteSticker(id: Long) {
        dao.delete(id)
    }

}
