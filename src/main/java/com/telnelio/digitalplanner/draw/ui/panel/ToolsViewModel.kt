/*
 * Holds the tool panel's UI state as read-only StateFlows backed by private mutable flows, changed
 * only through its methods. One-shot requests travel through the event flow, while panel, text,
 * shape and empty-page state keep their latest value for new collectors.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.lifecycle.ViewModel
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings
import com.telnelio.digitalplannerapp.domain.models.TextState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ToolsViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts null and is reset to null on each push, so collectors may observe null between
     * events.
     */
    private val _event = MutableStateFlow<Event?>(null)
    val event = _event.asStateFlow()

    /**
     * Starts at panel tag 1 before any updatePanel call.
     */
    private val _currentPanel = MutableStateFlow(1)
    val currentPanel = _currentPanel.asStateFlow()

    private val _textState = MutableStateFlow<TextState?>(null)
    val textState = _textState.asStateFlow()

    private val _shapeState = MutableStateFlow(ShapeSettings())
    val shapeState = _shapeState.asStateFlow()

    private val _isEmptyPage = MutableStateFlow(false)
    val isEmptyPage = _isEmptyPage.asStateFlow()

    fun pushEvent(event: Event?) {
        // Reset first so that pushing the same event again is still emitted.
        _event.value = null
        _event.value = event
    }

    fun updatePanel(panelTag: Int) {
        _currentPanel.value = panelTag
    }

    fun setText(textState: TextState) {
        _textState.value = textState
    }

    /**
     * Writes the same flow as setText.
     */
    fun updateTextState(textState: TextState) {
        _textState.value = textState
    }

    fun updateShape(shapeSettings: ShapeSettings) {
        _shapeState.value = shapeSettings
    }

    fun updateEmptyPage(pageEmpty: Boolean) {
        _isEmptyPage.value = pageEmpty
    }

    /**
     * Each event is a stateless object, so handlers match on type only.
     */
    sealed interface Event {

        object CreateText : Event

        object CreateShape : Event

        object CreateSticker : Event

        object CreateEmptyPageTemplates : Event

        object CreateAiArt : Event
    }
}
