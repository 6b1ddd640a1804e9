/*
 * Opens the limit dialog by setting the fragment's showingLimitDialog state to true.
 */
package com.telnelio.digitalplanner.draw.ui.panel

internal class ShowLimitDialogAction(
    private val fragment: ToolsTabletPanelFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showingLimitDialog.value = true
    }
}
