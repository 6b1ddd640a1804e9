/*
 * Handles a tap on a panel option: a second tap on the open panel goes back to the main panel, and
 * any other tap opens that panel and pushes a matching tool event.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.compose.runtime.State

internal class PanelSelectionHandler(
    private val currentPanel: State<Int>,
    private val fragment: ToolsTabletPanelFragment
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        // Selecting the panel that is already shown switches back to panel 1.
        if (option == currentPanel.value) {
            fragment.toolsViewModel.updatePanel(ToolsTabletPanelFragment.MAIN_PANEL)
        } else {
            fragment.toolsViewModel.updatePanel(option)
            // For example, tapping TEXT_PANEL while MAIN_PANEL is shown opens it and pushes
            // CreateText; tapping it again only returns to MAIN_PANEL and pushes no event.
            when (option) {
                ToolsTabletPanelFragment.TEXT_PANEL -> fragment.toolsViewModel.pushEvent(ToolsViewModel.Event.CreateText)
                // Only the text and brush panels push a creation event; every other option pushes
                // null.
                ToolsTabletPanelFragment.BRUSH_PANEL -> fragment.toolsViewModel.pushEvent(ToolsViewModel.Event.CreateShape)
                else -> fragment.toolsViewModel.pushEvent(null)
            }
        }
    }
}
