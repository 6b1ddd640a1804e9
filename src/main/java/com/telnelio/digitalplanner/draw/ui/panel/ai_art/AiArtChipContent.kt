/*
 * Shows an attempts chip only while isLimited is true, and taps on it go to onAttemptsClick. Both
 * flags arrive as Compose State and are read here, so recomposition shows, hides or relabels the
 * chip as they change.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.compose_common.Colors

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AiArtChipContent(
    isLimited: State<Boolean>,
    onAttemptsClick: () -> Unit,
    attempts: State<Int>
) {
    // When isLimited is false nothing is emitted, so the layout gets no chip and no 12.dp end gap.
    if (isLimited.value) {
        Chip(
            onAttemptsClick,
            modifier = Modifier.padding(end = 12.dp),
            colors = ChipDefaults.chipColors(
                backgroundColor = Colors.lightBlue,
                contentColor = Color.Black
            ),
            shape = RoundedCornerShape(8.dp)
        ) {
            AiArtChipLabel(attempts)
        }
    }
}
