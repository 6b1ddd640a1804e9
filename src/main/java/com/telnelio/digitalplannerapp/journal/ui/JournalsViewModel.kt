/*
 * Keeps the screen's journal list in a StateFlow and forwards deletions, doing both through use
 * cases on viewModelScope. The list starts empty and then mirrors every emission of the journals
 * flow until the view model is cleared.
 */
package com.telnelio.digitalplannerapp.journal.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.usecase.journal.DeleteJournalUseCase
import com.telnelio.digitalplannerapp.domain.usecase.journal.GetJournalsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class JournalsViewModel @Inject constructor(
    private val getJournalsUseCase: GetJournalsUseCase,
    private val deleteJournalUseCase: DeleteJournalUseCase
): ViewModel() {
    /**
     * Empty until the use case's flow first emits.
     */
    private val _journals = MutableStateFlow(listOf<Journal>())
    val journals: StateFlow<List<Journal>> = _journals.asStateFlow()

    init {
        // This collection lives as long as viewModelScope, and each emission replaces the whole
        // list.
        viewModelScope.launch { getJournalsUseCase().collect { _journals.value = it } }
    }

    fun deleteJournal(journal: Journal) {
        // Fire-and-forget: the displayed list changes only when the journals flow emits again
        // after the deletion.
        viewModelScope.launch { deleteJournalUseCase(journal) }
    }
}
