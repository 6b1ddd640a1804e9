/*
 * Sets the tools view model back to the main panel on every call, with no condition.
 */
package com.telnelio.digitalplanner.draw.ui.panel

internal class UpdatePanelOneFallback(
    private val fragment: ToolsTabletPanelFragment
) : () -> Unit {
    override fun invoke() {
        fragment.toolsViewModel.updatePanel(ToolsTabletPanelFragment.MAIN_PANEL)
    }
}
