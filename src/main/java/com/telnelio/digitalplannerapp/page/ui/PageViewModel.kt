/*
 * Keeps the standalone pages, those with no journal id, paired with preview bitmaps for the UI.
 * getPageAndShapes collects the pages flow on the injected dispatcher and, for each emission,
 * filters it, builds page–bitmap pairs through preloadPages, and publishes them in preloadedPages,
 * with isProcessing set to true around that work. preloadPages reads the last published list as a
 * cache, so only new or changed pages load a bitmap again.
 */
package com.telnelio.digitalplannerapp.page.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.common.utils.GetFileResult
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.common.utils.storage.getBitmapFromInternalStorage
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPagesFlowUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PageViewModel @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val getPagesFlowUseCase: GetPagesFlowUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Also the cache that preloadPages reads; a bitmap of null means neither the miniature nor the
     * template gave one.
     */
    private val _preloadedPages = MutableStateFlow<List<Pair<Page,Bitmap?>>> (listOf())
    val preloadedPages: StateFlow<List<Pair<Page,Bitmap?>>> = _preloadedPages.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = _isProcessing.asStateFlow()

    /**
     * Each call launches another collector, and every collector writes the same two state flows.
     */
    fun getPageAndShapes() {
        viewModelScope.launch(coroutineDispatcher) {
            getPagesFlowUseCase().collect { list ->
                _isProcessing.value = true

                val onlyPages = list.filter { it.journalId == null }
                val preLoadedPages = preloadPages(onlyPages)
                _preloadedPages.value = preLoadedPages

                _isProcessing.value = false
            }
        }
    }

    private suspend fun preloadPages(pages: List<Page>): List<Pair<Page,Bitmap?>> {
        // Cache entries match by id, so a page whose lastUpdateTime moved from 100 to 120 loads
        // its bitmap again.
        return pages.map { page ->
            val cachedPage = _preloadedPages.value.firstOrNull { it.first.id == page.id }

            // Reuse the cached bitmap while the page has not been updated since
            val pair = if (cachedPage != null && cachedPage.first.lastUpdateTime == page.lastUpdateTime) {
                cachedPage
            } else {
                // A page with no miniature source, or whose miniature fails to load, falls back to
                // its template asset.
                page.miniatureImageSrc?.let { src ->
                    when (val result = getBitmapFromInternalStorage(context, src)) {
                        is GetFileResult.Success -> Pair(page, result.bitmap)
                        else -> {
                            Pair(page, getTemplateImage(page))
                        }
                    }
                } ?: run {
                    Pair(page, getTemplateImage(page))
                }
            }

            pair
        }
    }

    /**
     * The return type allows null, and the pair keeps a null as it is.
     */
    private fun getTemplateImage(page:Page): Bitmap? {
        return PageAssetsLoader.getBitmap(context, page.pageTemplateUri)
    }
}
