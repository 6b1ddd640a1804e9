/*
 * Loads pages together with their related rows as PageAndShapesAndStickersRelation values, either
 * all pages or one page by id.
 */
package com.telnelio.digitalplannerapp.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telnelio.digitalplannerapp.database.entity.relation.PageAndShapesAndStickersRelation

@Dao
interface PageAndShapesDao {
    @Transaction
    @Query("SELECT * FROM page")
    suspend fun getPageAndShapes(): List<PageAndShapesAndStickersRelation>

    @Transaction
    @Query("SELECT * FROM page WHERE id = :pageId")
    suspend fun getPageAndShapesByPageId(pageId: Long): PageAndShapesAndStickersRelation
}
