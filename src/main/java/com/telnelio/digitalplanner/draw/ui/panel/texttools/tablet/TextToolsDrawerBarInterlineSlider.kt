/*
 * Adapts a Float slider callback to onInterlineChanged, truncating toward zero, so 2.9 becomes 2.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

internal class TextToolsDrawerBarInterlineSlider(
    private val onInterlineChanged: (Int) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onInterlineChanged(value.toInt())
    }
}
