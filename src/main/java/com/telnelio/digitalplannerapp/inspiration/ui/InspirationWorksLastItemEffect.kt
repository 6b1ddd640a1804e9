/*
 * Calls onLastItemReached from an effect when this grid cell is composed.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

private class InspirationWorksLastItemEffect(private val onLastItemReached: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The constant key runs the effect once each time the cell enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
            onLastItemReached.invoke()
        }
    }
}
