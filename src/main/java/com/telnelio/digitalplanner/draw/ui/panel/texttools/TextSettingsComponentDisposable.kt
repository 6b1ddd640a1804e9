/*
 * Compose disposable-effect result that, on disposal, passes its held input manager, root view and
 * edit text to hideKeyboard.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.compose.runtime.DisposableEffectResult

class TextSettingsComponentDisposable(
    val inputManager: InputMethodManager,
    val rootView: View,
    val editText: EditText,
) : DisposableEffectResult {
    override fun dispose() {
        hideKeyboard(
            inputManager = inputManager,
            rootView = rootView,
            editText = editText,
        )
    }
}
