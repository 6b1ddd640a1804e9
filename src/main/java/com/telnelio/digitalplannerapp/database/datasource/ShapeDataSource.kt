/*
 * Injectable wrapper over ShapeDao that reads a page's shapes and inserts or deletes one shape.
 */
package com.telnelio.digitalplannerapp.database.datasource

import com.telnelio.digitalplannerapp.database.dao.ShapeDao
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import javax.inject.Inject

class ShapeDataSource @Inject constructor(private val shapeDao: ShapeDao) {
    /**
     * pageId is an Int here, unlike the Long used by the text and sticker sources.
     */
    suspend fun getShapesByPageId(pageId: Int): List<ShapeEntity> {
        return shapeDao.getShapesByPageId(pageId)
    }

    suspend fun saveShape(shape: ShapeEntity): Long {
        return shapeDao.insert(shape)
    }

    suspend fun deleteShape(shape: ShapeEntity) {
        shapeDao.delete(shape)
    }

}
