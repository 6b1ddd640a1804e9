/*
 * Pages in inspiration works, mirrors the page list from a flow and toggles likes on works.
 * loadWorks appends each received batch to the works state and counts batches to find the next
 * offset, while a mutex keeps loads one at a time. loadPages replaces any earlier collection job
 * before it starts collecting again. handleWorkLike changes the matching work in the shown list
 * first, then sends the like or unlike request. The UI reads works, pages and isProcessing as
 * StateFlows.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.network.ResponseWrapper
import com.telnelio.digitalplannerapp.domain.network.WorkInternal
import com.telnelio.digitalplannerapp.domain.usecase.inspiration.GetWorksUseCase
import com.telnelio.digitalplannerapp.domain.usecase.inspiration.LikeWorkUseCase
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPagesFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class InspirationViewModel @Inject constructor(
    private val getWorksUseCase: GetWorksUseCase,
    private val getPagesFlowUseCase: GetPagesFlowUseCase,
    private val likeWorkUseCase: LikeWorkUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        private const val WORKS_PER_LOAD = 2
    }

    /**
     * Number of batches received so far. It is only read and changed inside loadMutex.
     */
    private var loadCount = 0

    // Loads run one after another, so each asks for the offset after the pages that arrived.
    private val loadMutex = Mutex()

    /**
     * Work picked for the detail view with its drawable, which may be null. Nothing in this class
     * reads it.
     */
    var workForDetails: Pair<WorkInternal, Drawable?>? = null

    private val _works = MutableStateFlow<List<WorkInternal>>(emptyList())
    val works: StateFlow<List<WorkInternal>> = _works.asStateFlow()

    private val _pages = MutableStateFlow<List<Page>>(emptyList())
    val pages: StateFlow<List<Page>> = _pages.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = _isProcessing.asStateFlow()

    fun loadWorks() {
        viewModelScope.launch(dispatcher) { loadMutex.withLock {
            _isProcessing.value = true
            // loadCount advances only when a page arrives, so after two pages (loadCount 2) this
            // asks for 2 works starting at offset 4, and a failed page is asked for again.
            val result = getWorksUseCase(
                WORKS_PER_LOAD * loadCount,
                WORKS_PER_LOAD
            )
            // Any result other than Success, or a Success with a null body, leaves works and
            // loadCount unchanged.
            if (result is ResponseWrapper.Success) {
                (result.body)?.let { body ->
                    _works.value = _works.value.plus(body)
                    loadCount++
                }
            }
            // Cleared after every load that returns, whether or not it got works.
            _isProcessing.value = false
        } }
    }

    /**
     * Running pages collection, kept so the next loadPages can stop it.
     */
    private var pagesJob: Job? = null

    fun loadPages() {
        var flow: Flow<List<Page>>
        // Cancelling first leaves only one collector writing _pages.
        pagesJob?.cancel()
        pagesJob = viewModelScope.launch(dispatcher) {
            flow = getPagesFlowUseCase()
            // Collection runs until the next loadPages or until viewModelScope is cancelled, and
            // each emission replaces the whole page list.
            flow.collect { data ->
                _pages.value = data
            }
        }
    }

    fun handleWorkLike(
        workId: String,
        currentValue: Boolean
    ) {
        viewModelScope.launch(dispatcher) {
            var index: Int
            // Update local data optimistically first
            _works.value.run {
                // This is -1 when the work is not loaded, and then the list stays as it was but
                // the request below is still sent.
                index = this.indexOfFirst { work ->
                    work.id == workId
                }
                if (index != -1) {
                    _works.value = toMutableList().also { list ->
                        list[index] = list[index].run {
                            // For example, currentValue false with likes 5 gives isLiked true and
                            // likes 6. A null likes count stays null.
                            copy(
                                isLiked = !currentValue,
                                likes = if (!currentValue) {
                                    likes?.inc()
                                } else {
                                    likes?.dec()
                                }
                            )
                        }
                    }

                }
            }
            // currentValue is the state before the toggle, so true sends unlike and false sends
            // like.
            if (currentValue) likeWorkUseCase.unlike(workId) else {
                likeWorkUseCase.like(workId)
            }
        }
    }
}
