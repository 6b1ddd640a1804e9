/*
 * Shows the text's rotation as a 22sp label, or an empty string when there is no text state.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.domain.models.TextState

@Composable
internal fun TextRotationLabel(
    textState: State<TextState?>,
) {
    Text(
        text = "${textState.value?.rotation ?: ""}",
        fontSize = 22.sp,
    )
}
