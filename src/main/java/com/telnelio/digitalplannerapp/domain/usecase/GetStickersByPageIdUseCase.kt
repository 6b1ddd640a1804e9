/*
 * Fetches the stickers that belong to one page by passing the page id straight to the database
 * repository.
 */
package com.telnelio.digitalplannerapp.domain.usecase

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetStickersByPageIdUseCase @Inject constructor(
    private val repository: DatabaseRepository
){
    suspend operator fun invoke(pageId: Long) = repository.getStickersBy(pageId)
}
