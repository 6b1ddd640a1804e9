/*
 * Forwards a Float slider value to onKerningChanged as Int, dropping the fraction: -1.7 gives -1.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

internal class TextToolsDrawerBarKerningSlider(
    private val onKerningChanged: (Int) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onKerningChanged(value.toInt())
    }
}
