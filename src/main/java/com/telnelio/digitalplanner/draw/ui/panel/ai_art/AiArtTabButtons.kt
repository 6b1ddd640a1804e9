/*
 * Puts two text buttons side by side that write a tab index into the shared selectedTab state: the
 * first sets 0 and the second sets 1. Whatever reads that state then switches tabs on
 * recomposition.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun AiArtTabButtons(
    selectedTab: MutableState<Int>
) {
    TextButton(onClick = { selectedTab.value = 0 }, content = ComposableSingletonsAiDrawerScreenTablet.emptyLabel)
    TextButton(onClick = { selectedTab.value = 1 }, content = ComposableSingletonsAiDrawerScreenTablet.favoritesLabel)
}
