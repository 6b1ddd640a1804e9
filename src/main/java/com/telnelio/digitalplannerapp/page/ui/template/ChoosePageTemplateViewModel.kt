/*
 * Drives the template picker through one state flow that starts at Loading. getCategoryPages loads
 * templates grouped by category through PageAssetsLoader and publishes them as Success. savePage
 * first bumps the saved-template count in the rate-us data store, then stores the page and
 * publishes OpenPage with the returned id.
 */
package com.telnelio.digitalplannerapp.page.ui.template

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.usecase.page.SavePageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ChoosePageTemplateViewModel @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val savePageUseCase: SavePageUseCase,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * StateFlow drops a value equal to the current one, so emitting an equal Success, or OpenPage
     * for the same id, does not notify collectors again.
     */
    private val _choosePageTemplateState: MutableStateFlow<ChoosePageTemplateState> =
        MutableStateFlow(ChoosePageTemplateState.Loading)
    val choosePageTemplateState: StateFlow<ChoosePageTemplateState> =
        _choosePageTemplateState.asStateFlow()

    fun getCategoryPages() {
        // Each call launches a new load on the injected dispatcher, and nothing cancels an earlier
        // one, so repeated calls each emit their own Success.
        viewModelScope.launch(coroutineDispatcher) {
            _choosePageTemplateState.emit(
                ChoosePageTemplateState.Success(
                    PageAssetsLoader.getPageTemplatesWithCategories(context)
                )
            )
        }
    }

    fun savePage(page: Page) {
        viewModelScope.launch(coroutineDispatcher) {
            // Waiting here means the counter is written before the page is saved and before
            // OpenPage is emitted.
            updateSavedTemplates().join()
            // A page without a journal goes through the use case's invoke, and one with a
            // journalId is saved as a journal page; both return the id that OpenPage carries.
            val pageId = if (page.journalId == null) {
                savePageUseCase.invoke(page)
            } else {
                savePageUseCase.saveJournalPage(page)
            }
            _choosePageTemplateState.emit(
                ChoosePageTemplateState.OpenPage(
                    pageId = pageId
                )
            )
        }
    }

    /**
     * Runs as its own coroutine on viewModelScope's default dispatcher; savePage waits for it, so
     * the write is not cancelled with the closing screen, but does not see its failure. A missing
     * key counts as 0, so the first save stores 1.
     */
    private fun updateSavedTemplates(): Job {
        return viewModelScope.launch {
            context.rateUsDataStore.edit { rateUsData ->
                val numberOfSavedTemplates =
                    (rateUsData[RateUsDataStoreScheme.numberOfSavedTemplates] ?: 0) + 1
                rateUsData[RateUsDataStoreScheme.numberOfSavedTemplates] = numberOfSavedTemplates
            }
        }
    }

}
