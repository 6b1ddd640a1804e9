/*
 * ViewModel for the drawing screen that loads a page's complete model and its texts into
 * StateFlows and saves shapes, stickers and texts through use cases on the injected dispatcher.
 * Page loads move completeModel from Loading to Success, and updateTemplate fills the separate
 * template flow the same way. Text edits go into _updatedTextFlow, and the eagerly collected
 * debouncedTextFlow persists them. updatePageMiniatureImage reads whatever completeModel holds
 * when it runs, so it only writes after getShapeByPageId has produced a Success.
 */
package com.telnelio.digitalplannerapp.draw.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplanner.draw.ui.DrawState
import com.telnelio.digitalplannerapp.core.storage.StorageHelper
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.usecase.DeleteStickerUseCase
import com.telnelio.digitalplannerapp.domain.usecase.SaveStickerUseCase
import com.telnelio.digitalplannerapp.domain.usecase.UpdateStickerUseCase
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPageByIdUseCase
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPageCompleteModelByPageIdUseCase
import com.telnelio.digitalplannerapp.domain.usecase.shape.DeleteShapeUseCase
import com.telnelio.digitalplannerapp.domain.usecase.shape.SaveShapeUseCase
import com.telnelio.digitalplannerapp.domain.usecase.text.DeleteTextUseCase
import com.telnelio.digitalplannerapp.domain.usecase.text.GetTextsByPageIdUseCase
import com.telnelio.digitalplannerapp.domain.usecase.text.SaveTextUseCase
import com.telnelio.digitalplannerapp.domain.usecase.text.UpdateTextUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The opt-in covers the debounce operator used on the text flow.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class DrawViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPageCompleteModelByPageIdUseCase: GetPageCompleteModelByPageIdUseCase,
    private val saveStickerUseCase: SaveStickerUseCase,
    private val updateStickerUseCase: UpdateStickerUseCase,
    private val deleteStickerUseCase: DeleteStickerUseCase,
    private val deleteShapeUseCase: DeleteShapeUseCase,
    private val saveShapeUseCase: SaveShapeUseCase,
    private val getTextsByPageIdUseCase: GetTextsByPageIdUseCase,
    private val saveTextUseCase: SaveTextUseCase,
    private val updateTextUseCase: UpdateTextUseCase,
    private val deleteTextUseCase: DeleteTextUseCase,
    private val storageHelper: StorageHelper,
    private val dispatcher: CoroutineDispatcher,
    private val getPageByIdUseCase: GetPageByIdUseCase
) : ViewModel() {

    /**
     * Stays null until setJournalId is called.
     */
    private var journalId: Long? = null
    /**
     * If the use case returns null, this stays Loading, because the let block is skipped.
     */
    private val _completeModel = MutableStateFlow<DrawState>(DrawState.Loading)
    val completeModel = _completeModel.asStateFlow()

    /**
     * Null means the list is not loaded or is being reloaded, which differs from a loaded empty
     * list.
     */
    private val _textsFlow = MutableStateFlow<List<Text>?>(null)
    val textsFlow = _textsFlow.asStateFlow()

    /**
     * updateTemplate never resets this to Loading, so observers keep the previous Success until a
     * new page arrives.
     */
    private val _template = MutableStateFlow<DrawState>(DrawState.Loading)
    val template = _template.asStateFlow()

    /**
     * A StateFlow keeps only its latest value, so the debounce only sees the newest text, and a
     * text equal to the current value emits nothing.
     */
    private val _updatedTextFlow: MutableStateFlow<Text?> = MutableStateFlow(null)

    // Persists text edits once they have settled for 100 ms
    var debouncedTextFlow: StateFlow<Unit?> = _updatedTextFlow
        .debounce(100L)
        .map {
            // The initial null passes through without a save but still maps to Unit.
            it?.let {
                updateTextUseCase(it)
            }
            // With SharingStarted.Eagerly the chain runs in viewModelScope even if nothing
            // collects debouncedTextFlow, so saves happen without subscribers and stop when the
            // ViewModel is cleared.
            Unit
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setJournalId(id: Long) {
        journalId = id
    }

    fun getTextsByPageId(pageId: Long) {
        // Cleared first, so a new view adds the fresh list once rather than the old one too.
        _textsFlow.value = null
        viewModelScope.launch(dispatcher) {
            // The list is emitted from the dispatcher's thread; observers receive it through the
            // StateFlow.
            _textsFlow.emit(getTextsByPageIdUseCase(pageId))
        }
    }

    fun saveText(text: Text, saveCallback: (id: Long) -> Unit) {
        viewModelScope.launch(dispatcher) {
            val id = saveTextUseCase(text)
            // The callback runs on the injected dispatcher, not on Main, unlike saveSticker, so a
            // caller that touches views must switch threads itself.
            saveCallback.invoke(id)
        }
    }

    /**
     * The delete is fire-and-forget: no result or error is reported to the caller.
     */
    fun deleteTextById(viewId: Long) {
        viewModelScope.launch(dispatcher) {
            deleteTextUseCase(viewId)
        }
    }

    fun updateText(text: Text) {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, replacing the pending
        // value.
        _updatedTextFlow.tryEmit(text)
    }

    fun getShapeByPageId(pageId: Long) {
        // Reset first, so a new view adds the fresh page once rather than the old one too.
        _completeModel.value = DrawState.Loading
        viewModelScope.launch(dispatcher) {
            // A null page leaves completeModel at the Loading set just above.
            getPageCompleteModelByPageIdUseCase.invoke(pageId)
                ?.let {
                    _completeModel.emit(DrawState.Success(it))
                }
        }
    }

    fun updateTemplate(pageId: Long) {
        viewModelScope.launch(dispatcher) {
            getPageCompleteModelByPageIdUseCase.invoke(pageId)
                ?.let {
                    _template.emit(
                        DrawState.Success(it)
                    )
                }
        }
    }

    /**
     * No callback is given, so callers learn nothing about when the insert finishes.
     */
    fun saveShape(shape: Shape) {
        viewModelScope.launch(dispatcher) {
            // The shape already carries its id (unique within the page); the insert returns a
            // row id, not that id.
            saveShapeUseCase.invoke(shape)
        }
    }


    /**
     * The delete is fire-and-forget, like the other deletes here.
     */
    fun deleteShape(shape: Shape) {
        viewModelScope.launch(dispatcher) {
            deleteShapeUseCase.invoke(shape)
        }
    }

    fun saveSticker(sticker: Sticker, onSuccess: (id: Long) -> Unit = {}) {
        viewModelScope.launch(dispatcher) {
            val id = saveStickerUseCase.invoke(sticker)
            // The switch to Main lets the callback touch UI state; the default callback does
            // nothing.
            withContext(Dispatchers.Main) {
                onSuccess.invoke(id)
            }
        }
    }

    /**
     * The update runs without a callback, so the caller gets no completion signal.
     */
    fun updateSticker(sticker: Sticker, ) {
        viewModelScope.launch(dispatcher) {
            updateStickerUseCase.invoke(sticker)
        }
    }

    /**
     * The sticker is removed by its id alone, not by the full object.
     */
    fun deleteSticker(id: Long) {
        viewModelScope.launch(dispatcher) {
            deleteStickerUseCase(id)
        }
    }

    fun updatePageMiniatureImage(bitmap: Bitmap) {
        // MainScope is used instead of viewModelScope, so the save is not cancelled when this
        // ViewModel is cleared; the work itself still runs on the injected dispatcher.
        MainScope().launch(dispatcher) {
            (completeModel.value as? DrawState.Success)
                ?.let { getPageByIdUseCase(it.pageCompleteModel.id) }
                ?.let {
                    // Only writes while completeModel holds Success; during Loading nothing is
                    // saved. The stored page keeps its template and journal. Page id 7 with
                    // template uri "a/b.png" gives the name "7_a_b.png".
                    storageHelper.saveBitmap(
                        page = it.copy(
                            miniatureImageSrc = "${it.id}_${it.pageTemplateUri.replace("/", "_")}",
                            lastUpdateTime = System.currentTimeMillis(),
                        ),
                        bitmap = bitmap
                    )
                }
        }

    }
}
