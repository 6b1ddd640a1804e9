/*
 * Returns the tools view to the main panel each time this no-argument action is invoked.
 */
package com.telnelio.digitalplanner.draw.ui.panel

internal class UpdatePanelOneAction(
    private val fragment: ToolsTabletPanelFragment
) : () -> Unit {
    override fun invoke() {
        fragment.toolsViewModel.updatePanel(ToolsTabletPanelFragment.MAIN_PANEL)
    }
}
