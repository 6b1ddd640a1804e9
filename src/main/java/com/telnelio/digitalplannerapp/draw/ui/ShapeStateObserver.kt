/*
 * Copies shape settings from the tools view model into the fragment and redraws the editor shape
 * only when the settings change.
 */
package com.telnelio.digitalplannerapp.draw.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class ShapeStateObserver(private val fragment: DrawFragment) {

    suspend fun observe() {
        // A value replaced within 100 ms is dropped, so a burst of changes reaches the editor
        // once.
        fragment.toolsViewModel.shapeState.debounce(100L).collectLatest {
            if (it != fragment.currentShapeSettings) {
                fragment.currentShapeSettings = it
                fragment.updatePhotoEditorShape()
            }
        }
    }
}
