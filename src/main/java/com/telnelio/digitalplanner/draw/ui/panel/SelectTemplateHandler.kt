/*
 * Adapts the fragment's onSelectTemplate into a two-argument callback taking the template pair and
 * its selected flag.
 */
package com.telnelio.digitalplanner.draw.ui.panel

/**
 * Passes both arguments through unchanged.
 */
internal class SelectTemplateHandler(
    private val receiver: ToolsTabletPanelFragment
) : (Pair<String, Long>, Boolean) -> Unit {
    override fun invoke(template: Pair<String, Long>, selected: Boolean) {
        receiver.onSelectTemplate(template, selected)
    }
}
