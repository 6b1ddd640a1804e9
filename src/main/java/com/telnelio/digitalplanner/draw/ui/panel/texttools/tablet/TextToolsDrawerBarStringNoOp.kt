/*
 * A String callback that ignores its argument and does nothing.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

private object TextToolsDrawerBarStringNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
