/*
 * Declares callbacks for the start and stop of drawing, for a DrawingView being added, removed or
 * redone, and for a Shape being added or removed.
 */
package ja.burhanrashid52.photoeditor.listener

import com.telnelio.digitalplannerapp.domain.models.Shape
import ja.burhanrashid52.photoeditor.view.DrawingView

interface BrushViewChangeListener {
    fun onStartDrawing()
    fun onStopDrawing()
    fun onViewAdd(drawingView: DrawingView)
    fun onViewRemoved(drawingView: DrawingView)
    fun onViewRedo(drawingView: DrawingView)
    fun onShapeAdded(shape: Shape)
    fun onShapeRemoved(shape: Shape)
}
