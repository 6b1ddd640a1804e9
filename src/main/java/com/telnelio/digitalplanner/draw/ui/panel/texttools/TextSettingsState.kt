/*
 * Bundles the nullable text state being edited, an optional input method manager and the callbacks
 * the text panels invoke. The factory routes every callback through one update helper that applies
 * a copy-based change to the current TextState and passes the result to updateTextState. The four
 * style toggles flip the current flag, so two clicks restore the old value. Apart from the font
 * size's lower bound, values are stored exactly as given.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.telnelio.digitalplanner.draw.ui.panel.ToolsViewModel
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * The text being edited with its callbacks, handed as one object to the text panels.
 */
class TextSettingsState(
    val inputMethodManager: InputMethodManager?,
    val textState: State<TextState?>,
    val onTextChanged: (String) -> Unit = {},
    val onRotationChanged: (Int) -> Unit = {},
    val onFontSizeChanged: (Int) -> Unit = {},
    val onFontSelected: (String) -> Unit = {},
    val onTextColorSelected: (String) -> Unit = {},
    val onBackgroundColorSelected: (String) -> Unit = {},
    val onBoldClicked: () -> Unit = {},
    val onItalicClicked: () -> Unit = {},
    val onUnderlineClicked: () -> Unit = {},
    val onStrikethroughClicked: () -> Unit = {},
    val onKerningChanged: (Int) -> Unit = {},
    val onInterlineChanged: (Int) -> Unit = {},
) {
    // The handlers read textState.value when they are invoked, not when they are created, so each
    // change starts from whatever the state holds at that moment.
    companion object {
        /**
         * Each handler stores a copy of the current text state, so the flow sees a new value.
         * Without a text state nothing changes.
         */
        fun create(
            inputMethodManager: InputMethodManager?,
            toolsViewModel: ToolsViewModel,
            textState: State<TextState?>,
        ): TextSettingsState {
            // Takes a TextState extension that returns a changed copy. For example, onBoldClicked
            // passes copy(isBold = !isBold), so a state with isBold false is sent with isBold
            // true.
            val update: (TextState.() -> TextState) -> Unit = { change ->
                textState.value?.let { toolsViewModel.updateTextState(it.change()) }
            }
            // Only the font size is bounded. Rotation, kerning and interline values pass through
            // unchanged, negatives included, so a kerning of -5 is stored as -5.
            return TextSettingsState(
                inputMethodManager,
                textState,
                onTextChanged = { update { copy(text = it) } },
                onRotationChanged = { update { copy(rotation = it) } },
                // A font size below 1 is kept at 1.
                onFontSizeChanged = { update { copy(fontSize = it.coerceAtLeast(1)) } },
                onFontSelected = { update { copy(fontName = it) } },
                onTextColorSelected = { update { copy(fontColor = it) } },
                onBackgroundColorSelected = { update { copy(backgroundColor = it) } },
                onBoldClicked = { update { copy(isBold = !isBold) } },
                onItalicClicked = { update { copy(isItalicon = !isItalicon) } },
                onUnderlineClicked = { update { copy(isUnderline = !isUnderline) } },
                onStrikethroughClicked = { update { copy(isStriketrough = !isStriketrough) } },
                onKerningChanged = { update { copy(kerningSize = it) } },
                onInterlineChanged = { update { copy(interligneSize = it) } },
            )
        }

        /**
         * Has no input method manager and a null text state, and every handler is its empty
         * default.
         */
        fun mock() = TextSettingsState(null, mutableStateOf(null))
    }
}
