package com.telnelio.digitalplannerapp.draw.ui.dialog.empty

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPageByIdUseCase
import com.telnelio.digitalplannerapp.domain.usecase.page.UpdatePageUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EmptyPageChooseViewModel @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val updatePageUseCase: UpdatePageUseCase,
    private val getPageByIdUseCase: GetPageByIdUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _choosePageTemplateState = MutableStateFlow(EmptyPageState(isLoading = true))
    val choosePageTemplateState: StateFlow<EmptyPageState> = _choosePageTemplateState.asStateFlow()

    /**
     * Runs on the injected dispatcher, and isLoading becomes false only once the templates are
     * loaded.
     */
    fun getEmptyPages() {
        viewModelScope.launch(coroutineDispatcher) {
            val emptyPages = context.let { PageAssetsLoader.getEmptyPageTemplates(context = it) }
            // tryEmit on a MutableStateFlow never fails, and copying the current value keeps page.
            _choosePageTemplateState.tryEmit(
                _choosePageTemplateState.value.copy(
                    isLoading = false,
                    emptyCategoryPages = emptyPages,
                    isPageUpdated = false
                )
            )
        }
    }

    /**
     * Sets page and clears isPageUpdated, so isLoading stays as getEmptyPages left it.
     */
    fun getPageById(pageId: Long) {
        viewModelScope.launch(coroutineDispatcher) {
            val page = getPageByIdUseCase(pageId)
            _choosePageTemplateState.tryEmit(
                _choosePageTemplateState.value.copy(page = page, isPageUpdated = false)
            )
        }
    }

    /**
     * isPageUpdated turns true only after the use case returns; the reloads that follow
     * (getEmptyPages, getPageById) set it back to false, so one update is reported once.
     */
    fun updatePage(page: Page) {
        viewModelScope.launch(coroutineDispatcher) {
            updatePageUseCase(page)
            _choosePageTemplateState.emit(_choosePageTemplateState.value.copy(isLoading = false, isPageUpdated = true))
        }
    }
}
