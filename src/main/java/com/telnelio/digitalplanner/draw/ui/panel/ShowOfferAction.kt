/*
 * Forwards a no-argument click to the fragment's showOffer.
 */
package com.telnelio.digitalplanner.draw.ui.panel

internal class ShowOfferAction(
    private val receiver: ToolsTabletPanelFragment
) : () -> Unit {
    override fun invoke() {
        receiver.showOffer()
    }
}
