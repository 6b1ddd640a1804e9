/*
 * Keeps a description from construction so generateImage can run later with no arguments.
 */
package com.telnelio.digitalplanner.draw.ui.panel

internal class AiGenerateImageAction(
    private val fragment: ToolsTabletPanelFragment,
    private val description: String
) : () -> Unit {
    override fun invoke() {
        fragment.generateImage(description)
    }
}
