/*
 * Collects tool events from the fragment's ToolsViewModel and sends each one to the matching
 * DrawFragment handler, suspending while the collection runs.
 */
package com.telnelio.digitalplannerapp.draw.ui

import com.telnelio.digitalplanner.draw.ui.panel.ToolsViewModel
import kotlinx.coroutines.flow.collectLatest

internal class EventObserver(private val fragment: DrawFragment) {

    suspend fun observe() {
        fragment.toolsViewModel.event.collectLatest { event ->
            fragment.photoEditor?.setBrushDrawingMode(false)

            when (event) {
                is ToolsViewModel.Event.CreateText -> fragment.handleCreateTextEvent()
                is ToolsViewModel.Event.CreateShape -> fragment.handleCreateShapeEvent()
                is ToolsViewModel.Event.CreateSticker -> fragment.handleStickersEvent()
                is ToolsViewModel.Event.CreateEmptyPageTemplates -> fragment.handleEmptyPageTemplatesEvent()
                is ToolsViewModel.Event.CreateAiArt -> fragment.handleCreateAiArtEvent()
                // A null event calls no handler.
                null -> {}
            }
        }
    }
}
