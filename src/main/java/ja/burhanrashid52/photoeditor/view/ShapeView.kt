/*
 * Holds the shape and paint of the current stroke and draws that shape's live path on every frame.
 * createShapeAndPaint picks the shape class and base paint by brush type, then applies the
 * builder's colour, width and opacity. The view draws only the latest pair created.
 */
package ja.burhanrashid52.photoeditor.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import ja.burhanrashid52.photoeditor.shape.BrushShape
import ja.burhanrashid52.photoeditor.shape.EraserShape
import ja.burhanrashid52.photoeditor.shape.FeatherShape
import ja.burhanrashid52.photoeditor.shape.MarkerShape
import ja.burhanrashid52.photoeditor.shape.PenShape
import ja.burhanrashid52.photoeditor.shape.PencilShape
import ja.burhanrashid52.photoeditor.shape.ShapeAndPaint
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import ja.burhanrashid52.photoeditor.utils.ShapeUtil

/**
 * Shows the stroke being drawn, until [DrawingView] stores it.
 */
class ShapeView(context: Context) : View(context) {

    var shapeAndPaint: ShapeAndPaint? = null
        private set

    fun createShapeAndPaint(shapeBuilder: ShapeBuilder) {
        // The when must cover every ShapeType, so adding a new type requires a new branch here.
        val (shape, paint) = when (shapeBuilder.shapeType) {
            ShapeType.Brush -> BrushShape() to ShapeUtil.createBrushPaint()
            ShapeType.Pen -> PenShape() to ShapeUtil.createPenPaint()
            ShapeType.Pencil -> PencilShape() to ShapeUtil.createPencilPaint()
            ShapeType.Marker -> MarkerShape() to ShapeUtil.createMarkerPaint()
            ShapeType.Feather -> FeatherShape() to ShapeUtil.createFeatherPaint()
            ShapeType.Eraser -> EraserShape() to ShapeUtil.createEraserPaint()
        }
        // Alpha after colour, as the colour would reset it.
        paint.color = shapeBuilder.shapeColor
        paint.strokeWidth = shapeBuilder.shapeSize
        // Opacity runs from 0 to 255; for example, 128 draws the stroke about half transparent,
        // and 255 keeps it fully opaque.
        paint.alpha = shapeBuilder.shapeOpacity
        shapeAndPaint = ShapeAndPaint(shape, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing until the first shape and paint have been created.
        shapeAndPaint?.let { canvas.drawPath(it.shape.path, it.paint) }
    }
}
