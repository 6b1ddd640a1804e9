/*
 * Wraps DismissState.reset in a suspend call, so a swiped item can be put back from a coroutine
 * such as an effect.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal class ResetDismissStateEffect(
    private val dismissState: DismissState
) {
    suspend operator fun invoke() {
        dismissState.reset()
    }
}
