/*
 * Renders the font section of the tablet text tools drawer as one lazy list item: a heading, then
 * the font settings drawer, then the text decoration drawer. The class keeps the shared text
 * state, the font details flag and the style callbacks as fields, so invoke only needs the item
 * scope when called from a lazy list. Both drawers read the same State, so a change to the text
 * state recomposes them together.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

internal class TextToolsDrawerBarFontItem(
    private val textState: State<TextState?>,
    private val onDetailsStateFont: MutableState<Boolean>,
    private val onBoldClicked: () -> Unit,
    private val onItalicClicked: () -> Unit,
    private val onUnderlineClicked: () -> Unit,
    private val onStrikeThrough: () -> Unit,
    private val onFontSizeChanged: (Int) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The heading uses the shared font string resource at 22sp in Poppins regular.
        Text(
            stringResource(R.string.font),
            fontSize = 22.sp,
            fontFamily = FontFamily(
                Font(R.font.poppins_regular)
            ),
        )
        // Gets the text state and the onDetailsStateFont flag, spans full width, and sits 8dp
        // below the heading.
        FontSettingsDrawer(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textState,
            onDetailsStateFont
        )
        // Bold, italic, underline, strike-through and font size callbacks are passed through
        // unchanged; this block sits 16dp below the font drawer.
        TextDecorationSettingsDrawer(
            Modifier
                .padding(top = 16.dp),
            textState,
            onBoldClicked,
            onItalicClicked,
            onUnderlineClicked,
            onStrikeThrough,
            onFontSizeChanged
        )
    }
}
