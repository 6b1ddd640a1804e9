/*
 * Wraps the given fragment's showOffer as a bound, zero-argument function reference usable as a ()
 * -> Any? callback.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowOfferReference(
    receiver: ToolsTabletPanelFragment,
) : FunctionReferenceImpl(
    0,
    receiver,
    ToolsTabletPanelFragment::class.java,
    "showOffer",
    "showOffer()V",
    0
), () -> Any? {
    override fun invoke() {
        (receiver as ToolsTabletPanelFragment).showOffer()
    }
}
