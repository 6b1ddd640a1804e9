package ja.burhanrashid52.photoeditor

/**
 * Kind of view added on the editor: a text box, an image (sticker) or the brush drawing.
 */
enum class ViewType {
    BRUSH_DRAWING, TEXT, IMAGE
}
