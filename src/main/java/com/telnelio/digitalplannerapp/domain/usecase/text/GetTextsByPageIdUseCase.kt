/*
 * Fetches a page's texts from the repository; unlike the shape lookup, this page id is a Long, not
 * an Int.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text

import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetTextsByPageIdUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(pageId: Long): List<Text> {
        return repository.getTextsByPageId(pageId)
    }
}
