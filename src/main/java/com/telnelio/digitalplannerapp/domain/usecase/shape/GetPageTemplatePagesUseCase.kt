package com.telnelio.digitalplannerapp.domain.usecase.shape

import com.telnelio.digitalplannerapp.domain.models.PageTemplate
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetPageTemplatePagesUseCase @Inject constructor(
    private val databaseRepository: DatabaseRepository
) {
    /**
     * The page's template: its asset path, and the N of its "Page Templates/N_Name/" category.
     */
    suspend operator fun invoke(pageId: Int): PageTemplate {
        val uri = databaseRepository.getPagesById(pageId.toLong())!!.pageTemplateUri
        return PageTemplate(pageId.toLong(), uri, uri.substringAfter('/').substringBefore('_').toLongOrNull())
    }
}
