/*
 * Turns a finished on-screen stroke into a domain Shape record. Its type becomes a name string,
 * its paint becomes color, stroke width and alpha, and its point vector is passed through.
 */
@file:JvmName("MapperKt")

package ja.burhanrashid52.photoeditor.utils

import com.telnelio.digitalplannerapp.domain.models.Shape
import ja.burhanrashid52.photoeditor.shape.BrushShape
import ja.burhanrashid52.photoeditor.shape.EraserShape
import ja.burhanrashid52.photoeditor.shape.FeatherShape
import ja.burhanrashid52.photoeditor.shape.MarkerShape
import ja.burhanrashid52.photoeditor.shape.PenShape
import ja.burhanrashid52.photoeditor.shape.PencilShape
import ja.burhanrashid52.photoeditor.shape.ShapeAndPaint

fun ShapeAndPaint.toDomainShape(): Shape {

    // Any other shape subclass falls back to the BRUSH name.
    val shapeType = when (shape) {
        is BrushShape -> "BRUSH"
        is EraserShape -> "ERASER"
        is MarkerShape -> "MARKER"
        is FeatherShape -> "FEATHER"
        is PenShape -> "PEN"
        is PencilShape -> "PENCIL"
        else -> "BRUSH"
    }
    // Masking keeps only the low 24 RGB bits, so the alpha is dropped here and stored separately
    // as shapeOpacity; for example, the color 0x80FF8800 becomes "#FF8800".
    val shapeColor = String.format("#%06X", 16777215 and paint.color)
    val shapeWeight = paint.strokeWidth
    val shapeOpacity = paint.alpha
    val vector = shape.vector

    return Shape(0, 0, shapeType, shapeColor, shapeWeight, shapeOpacity, vector)
}
