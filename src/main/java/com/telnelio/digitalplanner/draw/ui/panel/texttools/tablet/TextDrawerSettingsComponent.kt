/*
 * Builds a tablet text-settings drawer in which a hidden Android EditText takes soft-keyboard
 * input and a Compose side panel edits the text's style. Typed text goes from the EditText's
 * watcher to TextSettingsState.onTextChanged, and the state's current text is written back into
 * the EditText whenever it changes. The selected option decides whether the keyboard is shown or
 * hidden, and the keyboard is also hidden when the component leaves composition. A side bar in a
 * lazy column passes every style change to the matching TextSettingsState callback, and a dialog
 * opens over it for picking a font.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.common.utils.FontUtil
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsState
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * Option indices are ordered, and the slide direction in AnimatedContent depends on that order:
 * moving from FONT_OPTION (0) to KEYBOARD_OPTION (3) slides the new content in from the right.
 */
private const val FONT_OPTION = 0
private const val COLOR_OPTION = 1
private const val SIZING_OPTION = 2
internal const val KEYBOARD_OPTION = 3

/**
 * The remembered EditText and the keyboard effects all act on the same rootView. Keyboard calls go
 * through textSettingsState.inputMethodManager, so they do nothing when it is null.
 */
@Composable
fun TextDrawerSettingsComponent(
    modifier: Modifier = Modifier,
    textSettingsState: TextSettingsState,
    isPremiumAvailable: Boolean = false,
    onShowOffer: () -> Unit = {},
) {
    val view = LocalView.current
    val rootView = view.rootView
    // Remembered so that one EditText lives across recompositions. Its text, focus and listener
    // survive until the component leaves composition.
    val editText = remember {
        EditText(rootView.context).apply {
            visibility = View.VISIBLE
            isFocusedByDefault = true
            focusable = View.FOCUSABLE
            isFocusableInTouchMode = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only the final text is forwarded; the other two watcher callbacks are left
                // empty.
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()
                        ?.let { textSettingsState.onTextChanged(it) }
                }
            })
        }
    }
    // Hidden host for the EditText that receives keyboard input
    AndroidView(modifier = Modifier, factory = {
        LinearLayout(it).apply {
            visibility = View.GONE
            addView(editText)
        }
    })

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Starts at KEYBOARD_OPTION, so the effect below shows the keyboard as soon as the drawer
        // first appears.
        val selectedOption = remember {
            mutableStateOf(KEYBOARD_OPTION)
        }

        // The constant key runs this once, so the keyboard is hidden only when the whole component
        // is disposed.
        DisposableEffect(true) {
            onDispose {
                hideKeyboard(state = textSettingsState, view = rootView, text = editText)
            }
        }

        // Runs on the first composition and on every text change. A null text becomes an empty
        // string, and the cursor is moved to the end. setText also fires the watcher, so
        // onTextChanged receives the same text it just came from.
        LaunchedEffect(key1 = textSettingsState.textState.value?.text) {
            editText.setText(textSettingsState.textState.value?.text.orEmpty())
            editText.setSelection(editText.length())
        }

        // Any option other than KEYBOARD_OPTION hides the keyboard and clears focus. Returning to
        // the keyboard option focuses the EditText and asks for the keyboard again.
        LaunchedEffect(key1 = selectedOption.value) {
            if (selectedOption.value != KEYBOARD_OPTION) {
                hideKeyboard(state = textSettingsState, view = rootView, text = editText)
            } else {
                showKeyboard(editText, textSettingsState)
            }
        }

        TextToolsDrawerBar(
            modifier = Modifier.align(Alignment.Start),
            textState = textSettingsState.textState,
            isPremiumAvailable = isPremiumAvailable,
            onShowOffer = onShowOffer,
            onFontSizeChanged = textSettingsState.onFontSizeChanged,
            onRotationChanged = textSettingsState.onRotationChanged,
            onFontSelected = textSettingsState.onFontSelected,
            onBoldClicked = textSettingsState.onBoldClicked,
            onItalicClicked = textSettingsState.onItalicClicked,
            onUnderlineClicked = textSettingsState.onUnderlineClicked,
            onStrikeThrough = textSettingsState.onStrikethroughClicked,
            onTextColorSelected = textSettingsState.onTextColorSelected,
            onBackgroundColorSelected = textSettingsState.onBackgroundColorSelected,
            onKerningChanged = textSettingsState.onKerningChanged,
            onInterlineChanged = textSettingsState.onInterlineChanged
        )

        // The slide offsets compare the target option with the initial option: a greater value
        // enters at +fullWidth and the old content leaves at -fullWidth, otherwise the reverse.
        AnimatedContent(
            modifier = Modifier.background(Color.White),
            targetState = selectedOption.value,
            transitionSpec = {
                ContentTransform(
                    slideInHorizontally(initialOffsetX = { fullWidth ->
                        if (targetState > initialState) fullWidth else -fullWidth
                    }) + fadeIn(),
                    slideOutHorizontally(targetOffsetX = { fullWidth ->
                        if (targetState > initialState) -fullWidth else fullWidth
                    }) + fadeOut()
                )
            },
            label = "",
            content = ComposableSingletonsTextDrawerSettingsComponent.keyboardSpacer
        )
    }
}

/**
 * Focus is requested first, because showSoftInput acts on the view that takes the input.
 * SHOW_IMPLICIT marks the request as not made explicitly by the user.
 */
private fun showKeyboard(
    text: EditText,
    state: TextSettingsState
) {
    text.requestFocus()
    state.inputMethodManager?.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
}

internal fun hideKeyboard(
    state: TextSettingsState,
    view: View,
    text: EditText,
) {
    // Hides by the root view's window token with no flags, then drops focus so the EditText stops
    // taking input.
    state.inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    text.clearFocus()
}

@Composable
private fun TextToolsDrawerBar(
    modifier: Modifier = Modifier,
    textState: State<TextState?>,
    isPremiumAvailable: Boolean = false,
    onShowOffer: () -> Unit = {},
    onFontSizeChanged: (Int) -> Unit = {},
    onRotationChanged: (Int) -> Unit = {},
    onFontSelected: (String) -> Unit = {},
    onBoldClicked: () -> Unit = {},
    onItalicClicked: () -> Unit = {},
    onUnderlineClicked: () -> Unit = {},
    onStrikeThrough: () -> Unit = {},
    onTextColorSelected: (String) -> Unit = {},
    onBackgroundColorSelected: (String) -> Unit = {},
    onKerningChanged: (Int) -> Unit = {},
    onInterlineChanged: (Int) -> Unit = {},
) {
    // onDetailsStateFont opens the font dialog and is shared with the font item and the dialog.
    // showPalette and palettePosition are held here and handed to the settings item.
    val onDetailsStateFont = remember { mutableStateOf(false) }
    val showPalette = remember {
        mutableStateOf(false)
    }
    val palettePosition = remember { mutableStateOf(Offset.Zero) }
    Box(modifier = Modifier) {
        // A fixed 266 dp column holds two items: font controls first, then colour, spacing and
        // rotation settings.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            modifier = modifier
                .width(266.dp)
                .fillMaxHeight()
        ) {
            item {
                TextToolsDrawerBarFontItem(
                    textState,
                    onDetailsStateFont,
                    onBoldClicked,
                    onItalicClicked,
                    onUnderlineClicked,
                    onStrikeThrough,
                    onFontSizeChanged,
                )(this)
            }
            item {
                TextToolsSettingsItemContent(
                    textState,
                    isPremiumAvailable,
                    onShowOffer,
                    palettePosition,
                    showPalette,
                    onTextColorSelected,
                    onBackgroundColorSelected,
                    onKerningChanged,
                    onInterlineChanged,
                    onRotationChanged,
                )
            }
        }
        //Fonts Panel
        AnimatedVisibility(visible = onDetailsStateFont.value) {
            // A dismiss request clears the flag and a picked font toggles it off, which hides the
            // font panel.
            Dialog(
                onDismissRequest = { onDetailsStateFont.value = false },
                properties = DialogProperties()
            ) {
                TextToolsFontSelectionDialog(
                    onDetailsStateFont = onDetailsStateFont,
                    onFontSelected = onFontSelected,
                )
            }
        }
    }
}

/**
 * Every font name is drawn in its own font; a pick reports the font and closes the dialog.
 */
@Composable
private fun TextToolsFontSelectionDialog(
    onDetailsStateFont: MutableState<Boolean>,
    onFontSelected: (String) -> Unit,
    fonts: List<String> = FontUtil.fontList,
) {
    // Font files are read from the app's assets under the fonts folder, so every entry in fonts
    // must name a file there.
    val assets = LocalContext.current.assets
    Surface(shape = RoundedCornerShape(16.dp)) {
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            // Shows each name up to its first dot, for example "Lobster.ttf" as "Lobster", and
            // draws it with the font it names.
            items(fonts) { font ->
                Text(
                    text = font.substringBefore('.'),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = SelectFontAction(onFontSelected, font, onDetailsStateFont))
                        .padding(vertical = 8.dp),
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font("fonts/$font", assets))
                )
            }
        }
    }
}

/**
 * Shows the drawer with TextSettingsState.mock() and the default non-premium, no-op offer
 * arguments.
 */
@Preview
@Composable
private fun Preview() {
    TextDrawerSettingsComponent(
        textSettingsState = TextSettingsState.mock()
    )
}
