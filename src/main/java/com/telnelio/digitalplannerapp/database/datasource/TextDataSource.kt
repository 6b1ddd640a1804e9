/*
 * Injectable wrapper over TextDao that reads a page's texts and inserts, updates or deletes one
 * text, each through a single DAO call.
 */
package com.telnelio.digitalplannerapp.database.datasource

import com.telnelio.digitalplannerapp.database.dao.TextDao
import com.telnelio.digitalplannerapp.database.entity.TextEntity
import javax.inject.Inject

class TextDataSource @Inject constructor(private val textDao: TextDao) {
    suspend fun getTextsByPageId(pageId: Long): List<TextEntity> {
        return textDao.getTextsByPageId(pageId)
    }

    /**
     * Returns the id Room assigns to the new row, which later update or delete calls can use.
     */
    suspend fun saveText(textEntity: TextEntity):Long {
        return textDao.insert(textEntity)
    }

    suspend fun updateText(textEntity: TextEntity){
        textDao.update(textEntity)
    }

    /**
     * Deleting an id that has no row does nothing.
     */
    suspend fun deleteTextById(textId: Long){
        textDao.deleteTextById(textId)
    }

}
