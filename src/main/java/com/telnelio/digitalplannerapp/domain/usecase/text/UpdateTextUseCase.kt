/*
 * Passes a text to the repository's updateText and returns nothing, unlike saving, which yields a
 * Long from saveText.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text

import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class UpdateTextUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(text: Text) {
        return repository.updateText(text)
    }
}
