/*
 * Hands a text to the repository's save call and returns its Long result; the separate update use
 * case calls updateText instead.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text

import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import javax.inject.Inject

class SaveTextUseCase @Inject constructor(
    private val repository: DatabaseRepository
) {
    suspend operator fun invoke(text: Text): Long {
        return repository.saveText(text)
    }
}
