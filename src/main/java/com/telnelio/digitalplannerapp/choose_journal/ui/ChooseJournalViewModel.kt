/*
 * Keeps a journal list for a picker screen and moves a page from one journal to another.
 * loadJournals streams journals from GetJournalsUseCase into the journals state flow, leaving one
 * id out; movePageToJournal runs the swap on the injected dispatcher, then calls the caller's
 * callback on the main thread.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.usecase.journal.GetJournalsUseCase
import com.telnelio.digitalplannerapp.domain.usecase.page.PageSwapJournalUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ChooseJournalViewModel @Inject constructor(
    private val getJournalsUseCase: GetJournalsUseCase,
    private val pageSwapJournalUseCase: PageSwapJournalUseCase,
    private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts empty, so observers see an empty list until the use case first emits.
     */
    private val _journals = MutableStateFlow<List<Journal>>(listOf())
    val journals: StateFlow<List<Journal>> = _journals.asStateFlow()

    fun loadJournals(except: Long?) {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and each call to loadJournals
            // starts another collector.
            getJournalsUseCase.invoke().collect { loadedJournals ->
                _journals.value = loadedJournals.filter {
                    // Drops every journal whose id equals except; with except = 3, journal 3 is
                    // left out.
                    it.id != except
                }
            }
        }
    }

    fun movePageToJournal(from: Long?, to: Long, page: Long, onDone: () -> Unit) {
        viewModelScope.launch(coroutineDispatcher) {
            pageSwapJournalUseCase(from, to, page)
            // The callback runs on the main thread after the swap returns, and it is skipped if
            // the swap throws.
            withContext(Dispatchers.Main) { onDone() }
        }
    }
}
