/*
 * Pairs a stroke's shape with the paint it is drawn with.
 */
package ja.burhanrashid52.photoeditor.shape

import android.graphics.Paint

data class ShapeAndPaint(
    val shape: AbstractShape,
    val paint: Paint
)
