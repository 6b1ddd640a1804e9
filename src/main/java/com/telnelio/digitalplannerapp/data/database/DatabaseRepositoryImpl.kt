package com.telnelio.digitalplannerapp.data.database

import com.telnelio.digitalplannerapp.data.mapper.toDomainModel
import com.telnelio.digitalplannerapp.data.mapper.toEntityModel
import com.telnelio.digitalplannerapp.database.datasource.JournalDataSource
import com.telnelio.digitalplannerapp.database.datasource.PageDataSource
import com.telnelio.digitalplannerapp.database.datasource.ShapeDataSource
import com.telnelio.digitalplannerapp.database.datasource.StickerDataSource
import com.telnelio.digitalplannerapp.database.datasource.TextDataSource
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.models.PageCompleteDrawModel
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds only the injected data sources, one per stored kind, and no state of its own.
 */
class DatabaseRepositoryImpl @Inject constructor(
    private val journalDataSource: JournalDataSource,
    private val pageDataSource: PageDataSource,
    private val stickerDataSource: StickerDataSource,
    private val shapeDataSource: ShapeDataSource,
    private val textDataSource: TextDataSource
) : DatabaseRepository {

    /**
     * The value that save returns is used as the id to read the row back, so the caller gets the
     * journal as stored, for example with its generated id. The result is null if that read finds
     * nothing.
     */
    override suspend fun saveJournal(journal: Journal): Journal? {
        return journalDataSource.save(journal.toEntityModel())
            .let {
                journalDataSource.get(it)?.toDomainModel()
            }
    }

    override suspend fun updateJournal(journal: Journal) {
        journalDataSource.update(journal.toEntityModel())
    }

    override suspend fun deleteJournal(journal: Journal) {
        journalDataSource.delete(journal.toEntityModel())
    }

    /**
     * A null emission, meaning no journal has that id, stays null instead of being converted.
     */
    override fun getJournalFlowById(id: Long): Flow<Journal?> {
        return journalDataSource.getByFlow(id).map { it?.toDomainModel() }
    }

    override fun getJournalsByFlow(): Flow<List<Journal>> {
        return journalDataSource.getByFlow().map { it.map { it.toDomainModel() } }
    }

    /**
     * Detaches a page in two places: it first clears the page's journalId, then removes the id
     * from the first journal whose pages list holds it. Only that first matching journal is
     * changed. The journal step still runs when the page itself is not found.
     */
    override suspend fun removePageFromJournal(pageId: Long) {
        pageDataSource.getPageById(pageId)?.let {
            pageDataSource.updatePage(it.copy(journalId = null))
        }
        // getAll loads every journal, so the cost of this lookup grows with the number of
        // journals.
        journalDataSource.getAll().firstOrNull { j -> j.pages.any { it == pageId } }?.let {
            journalDataSource.update(it.copy(pages = it.pages - pageId))
        }
    }

    override suspend fun saveSticker(sticker: Sticker): Long {
        return stickerDataSource.saveSticker(sticker.toEntityModel())
    }

    override suspend fun updateSticker(sticker: Sticker) {
        stickerDataSource.updateSticker(sticker.toEntityModel())
    }

    override suspend fun deleteSticker(id: Long) {
        stickerDataSource.deleteSticker(id)
    }

    override suspend fun getSticker(id: Long): Sticker? {
        return stickerDataSource.getStickerBy(id)?.toDomainModel()
    }

    override suspend fun getStickersBy(pageId: Long): List<Sticker> {
        return stickerDataSource.getStickersBy(pageId).map { it.toDomainModel() }
    }

    /**
     * Unlike getPagesById, the result here is not nullable.
     */
    override suspend fun getPageCompleteModelByPageId(pageId: Long): PageCompleteDrawModel {
        return pageDataSource.getPageCompleteModelByPageId(pageId).toDomainModel()
    }

    override suspend fun saveShape(shape: Shape): Long {
        return shapeDataSource.saveShape(shape.toEntityModel())
    }

    override suspend fun deleteShape(shape: Shape) {
        shapeDataSource.deleteShape(shape.toEntityModel())
    }

    override suspend fun savePage(page: Page): Long {
        return pageDataSource.savePage(page.toEntityModel())
    }

    /**
     * Moves a page by dropping it from the source journal's list, appending it to the target's
     * list, and then setting the page's journalId to the target. A null fromJournalId skips the
     * removal, which covers a page that had no journal. If toJournalId names no journal, the page
     * still gets that journalId.
     */
    override suspend fun swapPagesJournal(fromJournalId: Long?, toJournalId: Long, pageId: Long) {
        if (fromJournalId != null) {
            journalDataSource.get(fromJournalId)?.let { fromJournal ->
                journalDataSource.update(
                    fromJournal.copy(
                        pages = fromJournal.pages - pageId
                    )
                )
            }
        }
        // When fromJournalId equals toJournalId, the page is removed and then appended, so it
        // moves to the end of that journal's order.
        journalDataSource.get(toJournalId)?.let { toJournal ->
            journalDataSource.update(toJournal.copy(pages = toJournal.pages + pageId))
        }
        pageDataSource.getPageById(pageId)?.let { page ->
            pageDataSource.updatePage(page.copy(journalId = toJournalId))
        }
    }

    override suspend fun updatePage(page: Page) {
        pageDataSource.updatePage(page.toEntityModel())
    }

    override fun getPagesFlow(): Flow<List<Page>> {
        return pageDataSource.getPagesFlow().map { it.map { it.toDomainModel() } }
    }

    /**
     * The page is saved first because the new id it returns is what gets appended to the journal's
     * list. If the page has no journalId, or that journal is not found, only the page is saved.
     */
    override suspend fun saveJournalPage(page: Page): Long {
        val pageId = pageDataSource.savePage(page.toEntityModel())

        page.journalId?.let { journalId ->
            val journal = journalDataSource.get(journalId)
            journal?.let {
                val pages = it.pages.toMutableList()
                pages.add(pageId)
                journalDataSource.update(it.copy(pages = pages))
            }
        }

        return pageId
    }

    override suspend fun getPageAndShapes(): List<PageCompleteDrawModel> {
        return pageDataSource.getPageAndShapes().map { it.toDomainModel() }
    }

    override suspend fun getPages(): List<Page> {
        return pageDataSource.getPages().map { it.toDomainModel() }
    }

    /**
     * This takes an Int page id, while the rest of this class uses Long ids.
     */
    override suspend fun getShapesByPageId(pageId: Int): List<Shape> {
        return shapeDataSource.getShapesByPageId(pageId).map { it.toDomainModel() }
    }

    /**
     * Strips every given id from every journal that lists it before any page is deleted. Each
     * journal is written once per removed id it contained. For example, a journal holding pages
     * [3, 5] with pageIds [3, 5] gets two updates, and the second one leaves it with no pages.
     */
    override suspend fun deletePagesById(pageIds: List<Long>) {
        journalDataSource.getAll().forEach { journal ->
            // Keep the latest state so removing several pages from one journal doesn't restore earlier ones
            var updatedJournal = journal
            pageIds.forEach { pageId ->
                if (updatedJournal.pages.contains(pageId)) {
                    updatedJournal = updatedJournal.copy(pages = updatedJournal.pages - pageId)
                    journalDataSource.update(updatedJournal)
                }
            }
        }
        // The pages are deleted only after all journals have been updated.
        pageDataSource.deletePagesById(pageIds)
    }

    override suspend fun getPagesById(pageId: Long): Page? {
        return pageDataSource.getPageById(pageId)?.toDomainModel()
    }

    override suspend fun getTextsByPageId(pageId: Long): List<Text> {
        return textDataSource.getTextsByPageId(pageId).map { it.toDomainModel() }
    }

    override suspend fun saveText(text: Text): Long {
        return textDataSource.saveText(text.toEntityModel())
    }

    override suspend fun updateText(text: Text) {
        textDataSource.updateText(text.toEntityModel())
    }

    override suspend fun deleteTextById(textId: Long) {
        textDataSource.deleteTextById(textId)
    }
}
