package com.telnelio.digitalplannerapp.domain.usecase.shape

import com.telnelio.digitalplannerapp.domain.models.PageTemplate
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class GetPageTemplatePagesUseCase @Inject constructor(
    private val databaseRepository: DatabaseRepository
) {
    /**
     * Not a suspend function, unlike the other use cases in these packages.
     */
    operator fun invoke(pageId: Int): PageTemplate {
        TODO("Реализовать юзкейс")
    }
}
