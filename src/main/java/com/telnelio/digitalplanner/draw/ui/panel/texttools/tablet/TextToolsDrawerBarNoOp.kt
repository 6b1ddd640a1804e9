/*
 * A callback taking no arguments that does nothing when invoked.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

private object TextToolsDrawerBarNoOp : () -> Unit {
    override fun invoke() = Unit
}
