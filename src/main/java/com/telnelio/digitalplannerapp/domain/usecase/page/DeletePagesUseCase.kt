/*
 * Deletes a batch of pages along with what hangs off them. For each id it removes the page's
 * miniature image file from internal storage, then its shapes, texts and stickers one item at a
 * time through the repository. Only after the loop does it delete all the page rows in one call.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import android.content.Context
import com.telnelio.digitalplannerapp.common.utils.storage.deleteFileFromInternalStorage
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeletePagesUseCase @Inject constructor(
    private val repository: DatabaseRepository,
    @ApplicationContext private val context: Context
) {
    suspend operator fun invoke(pageIds: List<Long>) {
        for (pageId in pageIds) {
            val page = repository.getPagesById(pageId)
            deleteFileFromInternalStorage(context, page?.miniatureImageSrc)
            val shapes = repository.getShapesByPageId(pageId.toInt())
            shapes.forEach { repository.deleteShape(it) }
            val texts = repository.getTextsByPageId(pageId)
            texts.forEach { repository.deleteTextById(it.id) }
            val stickers = repository.getStickersBy(pageId)
            stickers.forEach { repository.deleteSticker(it.id) }
        }
        // Page rows go in a single batch call, only after every listed page's attached items have
        // been removed in the loop.
        repository.deletePagesById(pageIds)
    }

}
