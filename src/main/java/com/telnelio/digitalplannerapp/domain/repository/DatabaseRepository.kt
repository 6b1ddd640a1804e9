/*
 * Declares local storage for pages with their shapes, texts and stickers, plus journals that group
 * pages. Saves of pages, shapes, texts and stickers return a Long, the type that later get, update
 * and delete calls take. Pages and journals are also exposed as Flows for observing changes, and a
 * page can be moved between journals or removed from one.
 */
package com.telnelio.digitalplannerapp.domain.repository

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.models.PageCompleteDrawModel
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.models.Text
import kotlinx.coroutines.flow.Flow

interface DatabaseRepository {
    suspend fun savePage(page: Page): Long
    suspend fun getPages(): List<Page>
    suspend fun getPagesById(pageId: Long): Page?
    fun getPagesFlow(): Flow<List<Page>>
    suspend fun getPageAndShapes(): List<PageCompleteDrawModel>

    suspend fun saveShape(shape: Shape): Long
    suspend fun deleteShape(shape: Shape)
    /**
     * Takes the page id as Int, unlike the Long used by every other page lookup here, so callers
     * must convert.
     */
    suspend fun getShapesByPageId(pageId: Int): List<Shape>

    suspend fun saveText(text: Text): Long
    suspend fun updateText(text: Text)
    suspend fun getTextsByPageId(pageId: Long): List<Text>
    suspend fun deleteTextById(textId: Long)

    suspend fun saveSticker(sticker: Sticker): Long
    suspend fun updateSticker(sticker: Sticker)
    suspend fun getSticker(id: Long): Sticker?
    suspend fun getStickersBy(pageId: Long): List<Sticker>
    suspend fun deleteSticker(id: Long)

    suspend fun updatePage(page: Page)
    /**
     * Returns a non-null model, unlike getPagesById, which may return null.
     */
    suspend fun getPageCompleteModelByPageId(pageId: Long): PageCompleteDrawModel
    suspend fun deletePagesById(list: List<Long>)

    suspend fun saveJournal(journal: Journal): Journal?
    fun getJournalsByFlow(): Flow<List<Journal>>
    suspend fun updateJournal(journal: Journal)
    suspend fun deleteJournal(journal: Journal)
    fun getJournalFlowById(id: Long): Flow<Journal?>

    suspend fun saveJournalPage(page: Page): Long

    /**
     * fromJournalId is nullable, so the call also accepts a page with no source journal.
     */
    suspend fun swapPagesJournal(
        fromJournalId: Long?,
        toJournalId: Long,
        pageId: Long
    )

    suspend fun removePageFromJournal(pageId: Long)
}
