/*
 * Passes a changed page to the repository's update call. Unlike the save use case, it returns
 * nothing to the caller.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page

import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class UpdatePageUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(page: Page) {
        repository.updatePage(page)
    }
}
