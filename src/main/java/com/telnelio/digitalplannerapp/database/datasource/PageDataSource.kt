/*
 * Injectable wrapper that combines PageDao, for plain page rows, with PageAndShapesDao, for pages
 * loaded with their related rows. Every method makes one delegated call and does not change the
 * arguments or the results.
 */
package com.telnelio.digitalplannerapp.database.datasource

import com.telnelio.digitalplannerapp.database.dao.PageAndShapesDao
import com.telnelio.digitalplannerapp.database.dao.PageDao
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.database.entity.relation.PageAndShapesAndStickersRelation
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PageDataSource @Inject constructor(
    private val pageDao: PageDao,
    private val pageAndShapesDao: PageAndShapesDao
) {

    /**
     * Returns the row id assigned by the insert.
     */
    suspend fun savePage(page: PageEntity): Long {
        return pageDao.insert(page)
    }

    suspend fun updatePage(page: PageEntity) {
        pageDao.update(page)
    }

    suspend fun getPageAndShapes(): List<PageAndShapesAndStickersRelation> {
        return pageAndShapesDao.getPageAndShapes()
    }

    /**
     * Reads inside a transaction, so the page and its related rows match.
     */
    suspend fun getPageCompleteModelByPageId(pageId: Long): PageAndShapesAndStickersRelation {
        return pageAndShapesDao.getPageAndShapesByPageId(pageId)
    }

    suspend fun getPages(): List<PageEntity> {
        return pageDao.getPages()
    }

    fun getPagesFlow(): Flow<List<PageEntity>> {
        return pageDao.getPagesFlow()
    }

    /**
     * Removes every page whose id is in the list with one statement; an empty list deletes
     * nothing.
     */
    suspend fun deletePagesById(list: List<Long>){
        pageDao.deletePagesById(list)
    }

    /**
     * The name here is singular, but it calls getPagesById, which returns one PageEntity.
     */
    suspend fun getPageById(pageId: Long): PageEntity {
        return pageDao.getPagesById(pageId)
    }
}
