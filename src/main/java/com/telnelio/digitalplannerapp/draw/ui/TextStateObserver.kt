/*
 * Copies the text state from the tools view model into the fragment and refreshes the editor text
 * only when a value differs.
 */
package com.telnelio.digitalplannerapp.draw.ui

import kotlinx.coroutines.flow.collectLatest

internal class TextStateObserver(private val fragment: DrawFragment) {

    suspend fun observe() {
        fragment.toolsViewModel.textState.collectLatest {
            // A null state is skipped, so currentTextState keeps its last non-null value.
            it ?: return@collectLatest

            if (it != fragment.currentTextState) {
                fragment.currentTextState = it
                fragment.updatePhotoEditorText()
            }
        }
    }
}
