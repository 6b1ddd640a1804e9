/*
 * Maps each BrushType value to its matching ShapeType object; the when has no else branch, so
 * every BrushType entry needs a case here.
 */
@file:JvmName("ShapeTypeKt")

package ja.burhanrashid52.photoeditor.shape

import com.telnelio.digitalplannerapp.domain.models.BrushType

fun BrushType.toShapeType(): ShapeType {
    return when (this) {
        BrushType.PEN -> ShapeType.Pen
        BrushType.PENCIL -> ShapeType.Pencil
        BrushType.FEATHER -> ShapeType.Feather
        BrushType.ERASER -> ShapeType.Eraser
    }
}
