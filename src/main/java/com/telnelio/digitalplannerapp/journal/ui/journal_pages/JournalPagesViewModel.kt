/*
 * Exposes the pages of one journal as a StateFlow that is refreshed whenever the use case's page
 * flow emits. Calling loadPages again restarts the collection for the new id, so only the latest
 * journal's pages reach the state.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPagesFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class JournalPagesViewModel @Inject constructor(
    private val getPagesFlowUseCase: GetPagesFlowUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _pages = MutableStateFlow<List<Page>>(listOf())
    val pages: StateFlow<List<Page>> = _pages.asStateFlow()

    /**
     * Holds the running collection so that the next loadPages can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null

    /**
     * Keeps only the pages of the given journal; each emission replaces the whole list.
     */
    fun loadPages(journalId: Long) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher) {
            // The list is filtered on every emission, so a journal with no pages yields an empty
            // list rather than keeping the previous one.
            getPagesFlowUseCase().collect { list -> _pages.value = list.filter { it.journalId == journalId } }
        }
    }
}
