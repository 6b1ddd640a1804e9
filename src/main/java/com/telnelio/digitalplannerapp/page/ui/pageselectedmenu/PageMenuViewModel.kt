/*
 * Runs two page-menu actions off the main thread and reports completion on the main thread. Each
 * action launches in viewModelScope on the injected dispatcher, awaits its use case, then switches
 * to Dispatchers.Main to call the caller's callback, so clearing the ViewModel cancels pending
 * work.
 */
package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.domain.usecase.page.DeletePagesUseCase
import com.telnelio.digitalplannerapp.domain.usecase.page.RemovePageFromJournalUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PageMenuViewModel @Inject constructor(
    private val removePageFromJournalUseCase: RemovePageFromJournalUseCase,
    private val deletePagesUseCase: DeletePagesUseCase,
    private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    fun removeFromJournal(pageId: Long, onSuccess: () -> Unit = {}) {
        viewModelScope.launch (coroutineDispatcher) {
            removePageFromJournalUseCase(pageId)
            // Switching to Main lets callers touch the UI from onSuccess; if the use case throws,
            // this callback never runs.
            withContext(Dispatchers.Main){
                onSuccess()
            }
        }
    }

    fun deletePage(id: Long, onSuccess: () -> Unit = {}) {
        viewModelScope.launch (coroutineDispatcher) {
            // The id goes in as a one-element list because this use case takes a list of ids.
            deletePagesUseCase(listOf(id))
            withContext(Dispatchers.Main){
                onSuccess()
            }
        }
    }
}
