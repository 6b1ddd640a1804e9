/*
 * Shows the current interligneSize as 22sp text; if the state value or its interligneSize is null,
 * an empty string is shown. Reading the State inside the composable makes it redraw when the value
 * changes.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.domain.models.TextState

internal class TextToolsDrawerBarInterlineText(
    private val textState: State<TextState?>
) {
    @Composable
    operator fun invoke() = Text(
        textState.value?.interligneSize?.toString() ?: "",
        fontSize = 22.sp
    )
}
