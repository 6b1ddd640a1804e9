/*
 * Offers two ways to save a page: a plain save through invoke and a journal save through
 * saveJournalPage. Each returns the Long the repository reports.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class SavePageUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(page: Page): Long {
        return repository.savePage(page)
    }

    suspend fun saveJournalPage(page: Page): Long {
        return repository.saveJournalPage(page)
    }
}
