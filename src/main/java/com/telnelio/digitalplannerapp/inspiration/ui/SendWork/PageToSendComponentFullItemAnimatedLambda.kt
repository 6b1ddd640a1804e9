/*
 * Wraps a composable block in AnimatedVisibility, with the visibility flag fixed when the instance
 * is built. The content runs with AnimatedVisibilityScope as its receiver.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class PageToSendComponentFullItemAnimatedLambda(
    private val isSelected: Boolean,
    private val content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Shows the selection content only while the page is selected
    @Composable
    operator fun invoke() {
        // When isSelected differs between recompositions, AnimatedVisibility plays its enter or
        // exit animation instead of adding or removing the content at once.
        AnimatedVisibility(visible = isSelected, content = content)
    }
}
