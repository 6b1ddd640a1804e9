/*
 * Sends a prompt straight to generation, or, while isLimited reads true, hands it to the
 * fragment's limit manager as a deferred action.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.compose.runtime.State

internal class AiPromptHandler(
    private val isLimited: State<Boolean>,
    private val fragment: ToolsTabletPanelFragment
) : (String) -> Unit {
    override fun invoke(description: String) {
        // The state is read on each call, so its value at call time decides the route.
        if (isLimited.value) {
            fragment.aiArtLimitManager.attempt(
                AiGenerateImageAction(fragment, description)
            )
        } else {
            fragment.generateImage(description)
        }
    }
}
