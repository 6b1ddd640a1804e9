/*
 * Saves a page chosen in the add dialog and tells the dialog where to go next through a state
 * flow. Each save first adds one to a saved-templates counter kept in a preferences DataStore and
 * waits for that to finish. It then stores the page, publishes a Draw event with the id that was
 * returned, and after 400 ms publishes Dismiss.
 */
package com.telnelio.digitalplannerapp.page.ui.pageadd

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.usecase.page.SavePageUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PageAddDialogViewModel @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val savePageUseCase: SavePageUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Holds only the latest event and starts at null, so a collector that subscribes late sees
     * only the newest value.
     */
    private val _navEvents: MutableStateFlow<NavEvents?> = MutableStateFlow(null)
    val navEvents: StateFlow<NavEvents?> = _navEvents.asStateFlow()

    sealed interface NavEvents {
        object Dismiss : NavEvents
        class Draw(val pageId: Long) : NavEvents
    }

    /**
     * All steps run one after another in a single coroutine on the injected dispatcher, so the
     * counter update, save, Draw, pause and Dismiss always happen in that order.
     */
    fun savePage(page: Page) {
        viewModelScope.launch(coroutineDispatcher) {
            updateSavedTemplates().join()
            _navEvents.value = NavEvents.Draw(
                pageId = savePageUseCase(page)
            )
            // The pause gives collectors time to act on Draw before Dismiss replaces it in the
            // state flow.
            delay(400)
            _navEvents.value = NavEvents.Dismiss
        }
    }

    /**
     * Follows the same steps as savePage but stores the page through the use case's journal-page
     * save.
     */
    fun saveJournalPage(page: Page) {
        viewModelScope.launch(coroutineDispatcher) {
            updateSavedTemplates().join()
            _navEvents.value = NavEvents.Draw(
                pageId = savePageUseCase.saveJournalPage(page)
            )
            delay(400)
            _navEvents.value = NavEvents.Dismiss
        }
    }

    /**
     * Launched as its own coroutine and awaited, so the counter rises before the page is stored
     * (and is not cancelled with the closing dialog) whether or not the save then succeeds.
     */
    private fun updateSavedTemplates(): Job {
        return viewModelScope.launch {
            // The read and write both happen inside edit, so DataStore applies each increment as
            // one atomic update. A missing key counts as 0, so the first save stores 1.
            context.rateUsDataStore.edit { settings ->
                val currentSavedTemplatesCounter =
                    settings[RateUsDataStoreScheme.numberOfSavedTemplates] ?: 0
                settings[RateUsDataStoreScheme.numberOfSavedTemplates] =
                    currentSavedTemplatesCounter + 1
            }
        }
    }

}
