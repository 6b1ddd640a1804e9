/*
 * An Int callback that ignores its argument and does nothing.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

private object TextToolsDrawerBarIntNoOpFirst : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
