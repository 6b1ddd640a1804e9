/*
 * Builds the text-editing tool panel: a black bottom bar with four tabs and a font-size counter,
 * an animated area under it showing font, color or decoration settings or a keyboard-sized spacer,
 * and a pop-up color palette layered on top. Typed text comes from an EditText kept in the view
 * hierarchy but out of sight. Its watcher forwards each change to onTextChanged, and an effect
 * copies the model's text back into it whenever textState's text changes. selectedOption is the
 * shared state that decides which content is shown, which icon is tinted and whether the soft
 * keyboard is shown or hidden. prevSelectedOption is written just before each switch so the slide
 * animation can pick a direction, and edits are reported only through callbacks, never written to
 * textState here.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnelio.digitalplannerapp.common.utils.ColorUtil
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState
import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.ColorPalette
import kotlin.ranges.coerceAtLeast

/**
 * The four values are both panel identifiers and the indices of the bottom-bar icons, in the order
 * font, color, style, keyboard. The slide direction compares them numerically, so their order
 * matters.
 */
private const val FONT_OPTION = 0
private const val COLOR_OPTION = 1
private const val SIZING_OPTION = 2
private const val KEYBOARD_OPTION = 3

/**
 * Reads textState and reports every change through the callbacks. It starts on the keyboard tab,
 * so the soft keyboard is requested on first composition. Palette taps open the palette only when
 * isPremiumAvailable is true; otherwise they call onShowOffer.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TextSettingsComponent(
    inputManager: InputMethodManager? = null,
    textState: State<TextState?>,
    isPremiumAvailable: Boolean = false,
    onTextChanged: (String) -> Unit = {},
    onRotationChanged: (Int) -> Unit = {},
    onFontSizeChanged: (Int) -> Unit = {},
    onFontSelected: (String) -> Unit = {},
    onTextColorSelected: (String) -> Unit = {},
    onBackgroundColorSelected: (String) -> Unit = {},
    onBoldClicked: () -> Unit = {},
    onItalicClicked: () -> Unit = {},
    onUnderlineClicked: () -> Unit = {},
    onStrikeThrough: () -> Unit = {},
    onKerningChanged: (Int) -> Unit = {},
    onInterlineChanged: (Int) -> Unit = {},
    onShowOffer: () -> Unit = {},
    onPanelSelected: (Int) -> Unit = {}
) {

    // Whether the pop-up ColorPalette is visible. It is toggled only by palette taps on the color
    // tab, and only when premium is available.
    val showPalette = remember {
        mutableStateOf(false)
    }
    // Screen position of the last palette tap, treated as pixels: the palette placement below
    // divides it by density to get dp.
    var colorPalettePosition by remember {
        mutableStateOf(Offset.Zero)
    }
    // True when the palette edits the font color, false for the background color. The tap that
    // opened the palette sets it, and it is read both when seeding the palette color and when
    // reporting a pick.
    var isActiveTextColorSelected = remember {
        mutableStateOf(true)
    }
    // Currently shown panel, one of the option constants. It is also passed to the bottom bar to
    // tint the matching icon.
    val selectedOption = remember {
        mutableStateOf(KEYBOARD_OPTION)
    }
    // Panel shown before the latest switch. The tab handlers write it before changing
    // selectedOption, so the transition reads the old panel when choosing a slide direction.
    var prevSelectedOption by remember {
        mutableStateOf(KEYBOARD_OPTION)
    }
    // The root view supplies both the window token used to hide the keyboard and the context for
    // the EditText.
    val rootView = LocalView.current.rootView
    // Focus is requested first so the soft keyboard attaches to this field. With a null
    // inputManager only the focus change happens.
    fun showKeyboard(text: EditText) {
        text.requestFocus()
        inputManager?.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    // Hides the soft keyboard for the root view's window, then clears focus from the field. A null
    // inputManager skips only the hiding.
    fun hideKeyboard(text: EditText) {
        inputManager?.hideSoftInputFromWindow(
            rootView.windowToken,
            0
        )
        text.clearFocus()
    }

    // Hidden EditText that receives the keyboard input
    val text = remember {
        EditText(rootView.context).apply {
            // The field is made focusable, including in touch mode, so the requestFocus in
            // showKeyboard can move focus to it.
            visibility = View.VISIBLE
            isFocusedByDefault = true
            focusable = View.FOCUSABLE
            isFocusableInTouchMode = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only the final text is forwarded, because the other two callbacks are empty. It
                // also fires when the effect below calls setText, so the model's own text is
                // echoed back to onTextChanged.
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let(onTextChanged)
                }
            })
        }
    }

    // Keyed on a constant, so it is set up once. When the panel leaves the composition, the
    // keyboard is hidden and the field loses focus.
    DisposableEffect(true) {
        onDispose {
            hideKeyboard(text)
        }
    }

    // Restarts only when the model's text changes, so echoing an equal string back through
    // onTextChanged does not start it again. A null state or text clears the field, and the caret
    // moves to the end: after setting "abc" it sits at index 3.
    LaunchedEffect(textState.value?.text) {
        text.setText(textState.value?.text ?: "")
        text.setSelection(text.length())
    }

    // Keeps the keyboard in step with the tab: any tab other than keyboard hides it, and the
    // keyboard tab shows it. It also runs at first composition, where the initial KEYBOARD_OPTION
    // shows it.
    LaunchedEffect(selectedOption.value) {
        if (selectedOption.value != KEYBOARD_OPTION) {
            hideKeyboard(text)
        } else {
            showKeyboard(text)
        }
    }

    // The palette is declared after the Column, so it is drawn above the panel.
    Box {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {

            // Each tab handler records the current panel as prevSelectedOption before switching.
            // Tapping the tab that is already active leaves selectedOption unchanged and calls
            // onPanelSelected instead.
            val onPanelFont = {
                if (selectedOption.value == FONT_OPTION) {
                    onPanelSelected(COLOR_OPTION)
                } else {
                    prevSelectedOption = selectedOption.value
                    selectedOption.value = FONT_OPTION
                }
            }
            val onPanelColor = {
                if (selectedOption.value == COLOR_OPTION) {
                    onPanelSelected(COLOR_OPTION)
                } else {
                    prevSelectedOption = selectedOption.value
                    selectedOption.value = COLOR_OPTION
                }
            }

            val onPanelStyle = {
                if (selectedOption.value == SIZING_OPTION) {
                    onPanelSelected(COLOR_OPTION)
                } else {
                    prevSelectedOption = selectedOption.value
                    selectedOption.value = SIZING_OPTION
                }
            }
            // Unlike the other tabs, the keyboard tab also drives the keyboard directly, on top of
            // the selectedOption effect. A second tap hides it, and switching to this tab shows it
            // at once.
            val onPanelKeyboard = {
                if (selectedOption.value == KEYBOARD_OPTION) {
                    hideKeyboard(text)
                    onPanelSelected(COLOR_OPTION)
                } else {
                    prevSelectedOption = selectedOption.value
                    selectedOption.value = KEYBOARD_OPTION
                    showKeyboard(text)
                }
            }
            // Hosts the EditText in a GONE LinearLayout, so the field belongs to the view
            // hierarchy without taking layout space. The factory adds the remembered instance.
            AndroidView(modifier = Modifier, factory = { context ->
                LinearLayout(context).apply {
                    visibility = View.GONE
                    addView(text)
                }
            })

            // The pairs are listed in the same order as the option constants, because the bar
            // tints the icon whose index equals selectedOption.
            TextToolsBottomBar(
                modifier = Modifier.fillMaxWidth(),
                listOf(
                    R.drawable.icon_text_font to onPanelFont,
                    R.drawable.icon_palletes to onPanelColor,
                    R.drawable.icon_text_style to onPanelStyle,
                    R.drawable.icon_keyboard to onPanelKeyboard
                ),
                textState = textState,
                onFontSizeChanged = onFontSizeChanged,
                selectedOption = selectedOption
            )

            // The slide direction depends on whether the new panel has a higher index than the
            // previous one. Both offset lambdas read selectedOption.value and prevSelectedOption
            // when the transition is built.
            AnimatedContent(targetState = selectedOption.value,
                modifier = Modifier.background(Color.White),
                transitionSpec = {
                    ContentTransform(slideInHorizontally(
                        initialOffsetX = {
                            return@slideInHorizontally when (selectedOption.value) {
                                // Incoming content starts one full width to the left when coming
                                // from a lower index, and to the right otherwise. From font (0) to
                                // style (2), 0 < 2, so it enters from the left. From keyboard (3)
                                // to color (1) it enters from the right, and an equal index also
                                // enters from the right.
                                FONT_OPTION -> {
                                    if (prevSelectedOption < FONT_OPTION) {
                                        -it
                                    } else {
                                        it
                                    }
                                }

                                COLOR_OPTION -> {
                                    if (prevSelectedOption < COLOR_OPTION) {
                                        -it
                                    } else {
                                        it
                                    }
                                }

                                SIZING_OPTION -> {
                                    if (prevSelectedOption < SIZING_OPTION) {
                                        -it
                                    } else {
                                        it
                                    }
                                }

                                KEYBOARD_OPTION -> {
                                    if (prevSelectedOption < KEYBOARD_OPTION) {
                                        -it
                                    } else {
                                        it
                                    }
                                }

                                else -> return@slideInHorizontally 0
                            }
                        }
                    ).plus(fadeIn()), slideOutHorizontally(targetOffsetX = {
                        return@slideOutHorizontally when (selectedOption.value) {
                            // Outgoing content leaves on the side opposite the incoming one. From
                            // font to style the old panel exits to the right while the new one
                            // enters from the left, so both move in the same direction.
                            FONT_OPTION -> {
                                if (prevSelectedOption < FONT_OPTION) {
                                    it
                                } else {
                                    -it
                                }
                            }

                            COLOR_OPTION -> {
                                if (prevSelectedOption < COLOR_OPTION) {
                                    it
                                } else {
                                    -it
                                }
                            }

                            SIZING_OPTION -> {
                                if (prevSelectedOption < SIZING_OPTION) {
                                    it
                                } else {
                                    -it
                                }
                            }

                            KEYBOARD_OPTION -> {
                                if (prevSelectedOption < KEYBOARD_OPTION) {
                                    it
                                } else {
                                    -it
                                }
                            }

                            else -> return@slideOutHorizontally 0
                        }
                    }).plus(fadeOut()))
                }) {
                // Each target value maps to one panel. Values outside the four constants render
                // nothing.
                when (it) {
                    FONT_OPTION -> FontSettings(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        textState = textState,
                        onRotationChanged = onRotationChanged,
                        onFontSelected = onFontSelected
                    )

                    COLOR_OPTION -> {
                        // A palette tap toggles the palette and records where it was tapped and
                        // for which color, but only with premium available. Otherwise only
                        // onShowOffer runs, and the palette state stays as it was.
                        val onAction: (Offset, Boolean) -> Unit = { position, isTextColor ->
                            if (isPremiumAvailable) {
                                colorPalettePosition = position
                                isActiveTextColorSelected.value = isTextColor
                                showPalette.value = !showPalette.value
                            } else {
                                onShowOffer()
                            }
                        }
                        TextColorSettings(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 9.dp),
                            textState = textState,
                            onColorPaletteClick = onAction,
                            onFontColorSelected = onTextColorSelected,
                            onBackgroundColorSelected = onBackgroundColorSelected
                        )
                    }

                    SIZING_OPTION -> {

                        TextDecorationSettings(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
                            textState = textState,
                            onBoldClicked = onBoldClicked,
                            onItalicClicked = onItalicClicked,
                            onUnderlineClicked = onUnderlineClicked,
                            onStrikeThrough = onStrikeThrough,
                            onKerningChanged = onKerningChanged,
                            onInterlineChanged = onInterlineChanged
                        )
                    }

                    KEYBOARD_OPTION -> {
                        // Reserves room equal to the keyboard height minus the navigation bar
                        // height, clamped at zero, so the bar is pushed above the keyboard. With a
                        // 300dp keyboard and a 48dp navigation bar the spacer is 252dp. With the
                        // keyboard closed, 0 - 48 clamps to 0.
                        val bottomInset = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
                        val navigationBottomInset =
                            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        Spacer(
                            modifier = Modifier.padding(
                                bottom = bottomInset.minus(navigationBottomInset).coerceAtLeast(0.dp)
                            )
                        )
                    }
                }
            }
        }

        // Grows out of the bottom-left corner when showPalette turns on, and shrinks back into it
        // when it turns off.
        AnimatedVisibility(
            visible = showPalette.value,
            enter = expandIn(expandFrom = Alignment.BottomStart),
            exit = shrinkOut(shrinkTowards = Alignment.BottomStart),
        ) {
            val density = LocalDensity.current.density
            val configuration = LocalConfiguration.current
            val fontColor = textState.value?.fontColor
            val backgroundColor = textState.value?.backgroundColor

            // Re-seeded whenever either model color changes. It starts from the active target's
            // color, or from a random entry of ColorUtil.colorList when that color is null.
            // parseColor throws on a string it cannot parse.
            val colorState = remember(fontColor, backgroundColor) {
                mutableStateOf(
                    Color(
                        android.graphics.Color.parseColor(
                            if (isActiveTextColorSelected.value) {
                                textState.value?.fontColor ?: ColorUtil.colorList.random()
                            } else {
                                textState.value?.backgroundColor ?: ColorUtil.colorList.random()
                            }
                        )
                    )
                )
            }

            // Reports every palette pick, and also the seed color when the palette first appears,
            // so a null model color is replaced by the random pick. The format gives eight
            // uppercase hex digits with alpha first: opaque red 0xFFFF0000 becomes "#FFFF0000".
            LaunchedEffect(colorState.value) {
                val color = String.format("#%08X", colorState.value.toArgb())
                if (isActiveTextColorSelected.value) {
                    onTextColorSelected(color)
                } else {
                    onBackgroundColorSelected(color)
                }
            }

            // Placed from the tap position: bottom padding is the screen height minus the tap's y
            // in dp, plus 40, clamped at zero, and x is 1.5 times the tap's x in dp. With an 800dp
            // screen, a tap at (400px, 1500px) and density 2.5, bottom padding is 800 - 600 + 40 =
            // 240dp and the x offset is 160 + 80 = 240dp. The palette is half the screen in each
            // direction.
            ColorPalette(
                modifier = Modifier
                    .padding(
                        bottom = (configuration.screenHeightDp.minus(
                            colorPalettePosition.y.div(density)
                        ).plus(40))
                            .coerceAtLeast(0f)
                            .dp
                    )
                    .offset(
                        x = (colorPalettePosition.x.div(density) +
                                colorPalettePosition.x.div(density).div(2)).dp,
                        y = 0.dp
                    )
                    .size(
                        width = (configuration.screenWidthDp / 2).dp,
                        height = (configuration.screenHeightDp / 2).dp
                    ),
                selectedColor = colorState,
            )
        }
    }
}

/**
 * Performs the same steps as the local helper inside TextSettingsComponent, with the input
 * manager, root view and field passed in. Here the input manager cannot be null.
 */
fun hideKeyboard(inputManager: InputMethodManager, rootView: View, editText: EditText) {
    inputManager.hideSoftInputFromWindow(rootView.windowToken, 0)
    editText.clearFocus()
}

/**
 * Draws one tinted icon button per element, then a minus, size and plus counter. An icon is yellow
 * when its list index equals selectedOption, and white otherwise.
 */
@Composable
private fun TextToolsBottomBar(
    modifier: Modifier = Modifier,
    elements: List<Pair<Int, () -> Unit>>,
    textState: State<TextState?>,
    onFontSizeChanged: (Int) -> Unit = {},
    selectedOption: State<Int>,
) {
    Row(
        modifier = modifier
            .background(
                Colors.black, RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            ),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Each element pairs a drawable id with its click handler, and the element's index alone
        // decides the tint.
        elements.forEachIndexed { ind, res ->

            Box(
                contentAlignment = Alignment.Center,
            ) {
                IconButton(
                    onClick = res.second,
                    modifier = Modifier.padding(vertical = 16.dp)
                ) {
                    Icon(
                        painter = painterResource(id = res.first),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = if (selectedOption.value == ind) Colors.yellow else Color.White
                    )
                }
            }
        }

        Row(
            modifier = Modifier.border(
                width = 1.dp,
                color = Color.White,
                shape = RoundedCornerShape(15.dp)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing size is treated as 24. Each tap sends one step down, with no lower bound
            // applied here, so 1 is sent as 0; the receiver keeps it at 1.
            TextButton(
                onClick = {
                    onFontSizeChanged((textState.value?.fontSize ?: 24).dec())
                }
            ) {
                Text(
                    text = "-",
                    color = Color.White
                )
            }

            // Shows the same fallback of 24 that both buttons step from, so the label and the
            // value sent agree.
            Text(text = textState.value?.fontSize?.toString() ?: "24", color = Color.White)

            // No upper bound is applied here. When the size is missing, a tap sends 25.
            TextButton(
                onClick = {
                    onFontSizeChanged((textState.value?.fontSize ?: 24).inc())
                }
            ) {
                Text(
                    text = "+",
                    color = Color.White
                )
            }
        }

    }
}

/**
 * Renders the panel with a null text state and no input manager, so every field falls back to its
 * default and the keyboard calls only change focus.
 */
@kotlin.OptIn(ExperimentalAnimationApi::class)
@Preview
@Composable
private fun Preview() {
    TextSettingsComponent(
        textState = remember {
            mutableStateOf<TextState?>(null)
        }
    )
}
