/*
 * Integer keys for three brush settings: type, size and color.
 */
package com.telnelio.digitalplannerapp.domain.models

object BrushSettings {
    const val BRUSH_TYPE = 1
    const val BRUSH_SIZE = 2
    const val BRUSH_COLOR = 3
}
