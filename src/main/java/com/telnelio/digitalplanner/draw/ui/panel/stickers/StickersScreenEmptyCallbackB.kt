/*
 * A private zero-argument callback whose invoke does nothing when called.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

private object StickersScreenEmptyCallbackB : Function0<Unit> {
    override fun invoke() {}
}
