/*
 * Adapts a Float slider callback to onRotationChanged, truncating toward zero, so 45.8 becomes 45.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

internal class TextToolsDrawerBarRotationSlider(
    private val onRotationChanged: (Int) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onRotationChanged(value.toInt())
    }
}
