package com.telnelio.digitalplanner.draw.ui.panel

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.ToolsBottomBar
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSettingsScreen
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSettingsState
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsComponent
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsState
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.fillMaxWidthIfCompactScreen
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

@Composable
private fun ToolsPanelScreen(
    isPremiumAvailable: Boolean = false,
    currentPanel: State<Int>,
    screenSize: WindowWidthSizeClass,
    onPanelSelected: (Int) -> Unit = {},
    textSettingsState: TextSettingsState = TextSettingsState.mock(),
    brushSettingsState: BrushSettingsState,
    isEmptyPage: Boolean = false
) {
    // Switches panels with an animation whenever currentPanel changes. Only ids 1 to 3 have
    // content here; 4, 5, 6 and any other value render an empty slot.
    AnimatedContent(
        targetState = currentPanel.value,
        label = ""
    ) { panel ->
        when (panel) {
            1 -> MainPanelComponent(
                onPanelSelected = onPanelSelected,
                isEmptyPage = isEmptyPage,
                screenSize = screenSize
            )

            // The offer callback comes from brushSettingsState, so both settings panels trigger
            // the same offer.
            2 -> TextSettingsComponent(
                isPremiumAvailable = isPremiumAvailable,
                inputMethodManager = textSettingsState.inputMethodManager,
                textState = textSettingsState.textState,
                onTextChanged = textSettingsState.onTextChanged,
                onRotationChanged = textSettingsState.onRotationChanged,
                onFontSizeChanged = textSettingsState.onFontSizeChanged,
                onFontSelected = textSettingsState.onFontSelected,
                onTextColorSelected = textSettingsState.onTextColorSelected,
                onBackgroundColorSelected = textSettingsState.onBackgroundColorSelected,
                onBoldClicked = textSettingsState.onBoldClicked,
                onItalicClicked = textSettingsState.onItalicClicked,
                onUnderlineClicked = textSettingsState.onUnderlineClicked,
                onStrikethroughClicked = textSettingsState.onStrikethroughClicked,
                onKerningChanged = textSettingsState.onKerningChanged,
                onInterlineChanged = textSettingsState.onInterlineChanged,
                onShowOffer = brushSettingsState.onShowOffer,
                onPanelSelected = onPanelSelected
            )

            3 -> BrushSettingsScreen(
                isPremiumAvailable = isPremiumAvailable,
                brushSettings = brushSettingsState.brushSettings,
                onBrushSelected = brushSettingsState.onBrushSelected,
                onBrushSizeChanged = brushSettingsState.onBrushSizeChanged,
                onBrushAlphaChanged = brushSettingsState.onBrushAlphaChanged,
                onColorSelected = brushSettingsState.onColorSelected,
                onShowOffer = brushSettingsState.onShowOffer,
                onDone = brushSettingsState.onDone
            )

            else -> {}
        }
    }
}

@Composable
private fun MainPanelComponent(
    onPanelSelected: (Int) -> Unit = {},
    isEmptyPage: Boolean,
    screenSize: WindowWidthSizeClass
) {
    // List order is the left-to-right order of the bar. Each button calls onPanelSelected with a
    // fixed panel id: text is 2, pen is 3, sticker is 4.
    val buttons = mutableListOf(
        Triple(R.drawable.icon_text, { onPanelSelected(2) }, Color.White),
        Triple(R.drawable.icon_pen, { onPanelSelected(3) }, Color.White),
        Triple(R.drawable.icon_sticker, { onPanelSelected(4) }, Color.White),
    )

    // The pages button (id 5) is added only on an empty page, so the bar holds four or five
    // buttons.
    if (isEmptyPage)
        buttons.add(
            Triple(R.drawable.icon_pages, { onPanelSelected(5) }, Color.White),
        )

    // The AI button (id 6) is always added last, and it alone is tinted lightBlue instead of
    // white.
    buttons.add(Triple(R.drawable.icon_ai, { onPanelSelected(6) }, Colors.lightBlue))

    // heightIn comes before padding, so the 64.dp minimum covers the 32.dp bottom padding too. The
    // bar content can therefore be as short as 32.dp.
    ToolsBottomBar(
        modifier = Modifier
            .fillMaxWidthIfCompactScreen(screenSize, 0.85f)
            .heightIn(min = 64.dp)
            .padding(bottom = 32.dp),
        buttons = buttons
    )
}

/**
 * Shows the main panel (id 1) on a compact screen without the pages button.
 */
@Preview
@Composable
private fun Preview() {
    ToolsPanelScreen(
        currentPanel = remember { mutableIntStateOf(1) },
        screenSize = WindowWidthSizeClass.Compact,
        brushSettingsState = BrushSettingsState(remember { mutableStateOf(ShapeSettings()) }),
        isEmptyPage = false
    )
}
