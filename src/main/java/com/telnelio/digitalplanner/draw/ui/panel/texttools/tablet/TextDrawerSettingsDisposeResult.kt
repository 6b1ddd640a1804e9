/*
 * Ties keyboard hiding to a Compose disposable effect: when the effect leaves composition, dispose
 * passes the held settings state, root view and edit text to hideKeyboard.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import android.view.View
import android.widget.EditText
import androidx.compose.runtime.DisposableEffectResult
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsState

private class TextDrawerSettingsDisposeResult(
    private val textSettingsState: TextSettingsState,
    private val rootView: View,
    private val editText: EditText
) : DisposableEffectResult {
    override fun dispose() = hideKeyboard(textSettingsState, rootView, editText)
}
