package ja.burhanrashid52.photoeditor.shape

/**
 * Shape Type defines type of shape used in [ShapeBuilder].
 */
sealed interface ShapeType {
    /**
     * Brush and Marker have no BrushType counterpart, so toShapeType never yields them.
     */
    object Brush : ShapeType
    object Pen : ShapeType
    object Pencil : ShapeType
    object Marker : ShapeType
    object Feather : ShapeType
    object Eraser : ShapeType
}
