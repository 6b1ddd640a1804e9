/*
 * Holds the settings for the next stroke, filled from stored ShapeSettings and returned so calls
 * can be chained.
 */
package ja.burhanrashid52.photoeditor.shape

import android.graphics.Color
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

/**
 * Type, colour, size and opacity of the next stroke.
 */
class ShapeBuilder {
    var shapeType: ShapeType = ShapeType.Brush
    var shapeColor: Int = Color.BLACK
    var shapeSize: Float = 25f
    var shapeOpacity: Int = 255

    fun createFromShapeSettings(shapeSettings: ShapeSettings): ShapeBuilder {
        shapeType = shapeSettings.brushType.toShapeType()
        // parseColor throws IllegalArgumentException on an unrecognised colour string, and then
        // the fields after it keep their old values.
        shapeColor = Color.parseColor(shapeSettings.shapeColor)
        shapeSize = shapeSettings.shapeWidth.toFloat()
        shapeOpacity = shapeSettings.shapeOpacity
        return this
    }
}
