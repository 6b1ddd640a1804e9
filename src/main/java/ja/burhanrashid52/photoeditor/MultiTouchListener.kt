/*
 * Turns touch events on one box into changes to that view's translation, scale and rotation, and
 * reports touch, drag and release to PhotoEditor. A one-finger move adds the change since the
 * previous event to the translation. When a second finger lands, the listener records the starting
 * span, angle, scale and rotation, and later moves set scale and rotation relative to those.
 */
package ja.burhanrashid52.photoeditor

import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves a box with one finger; with two, scales it (when [isScalable]) and rotates it (when
 * [isRotatable]). Finger positions are taken in the parent's space through the view's matrix.
 */
internal class MultiTouchListener(
    private val photoEditor: PhotoEditor,
    private val viewType: ViewType,
    private val isScalable: Boolean,
    private val isRotatable: Boolean
) : View.OnTouchListener {

    /**
     * NaN means there is no previous point, so the first one-finger move after a pointer up only
     * records the position instead of making the box jump.
     */
    private var lastX = Float.NaN
    private var lastY = Float.NaN
    /**
     * A span of zero means no two-finger gesture is active, so moves skip scaling and rotating
     * until a second finger sets it.
     */
    private var startSpan = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val points = FloatArray(4)
        points[0] = event.getX(0)
        points[1] = event.getY(0)
        if (event.pointerCount > 1) {
            points[2] = event.getX(1)
            points[3] = event.getY(1)
        }
        // Mapping through the view's own matrix turns view-local coordinates, which shift as the
        // view moves, scales and rotates, into parent coordinates, so deltas stay steady. With one
        // finger down, entries 2 and 3 stay 0.
        view.matrix.mapPoints(points)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = points[0]
                lastY = points[1]
                photoEditor.onViewTouched(view, viewType)
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startSpan = hypot(points[2] - points[0], points[3] - points[1])
                startAngle = angle(points)
                startScale = view.scaleX
                startRotation = view.rotation
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1 && startSpan > 0f) {
                    if (isScalable) {
                        // For example, a start scale of 1 with a start span of 100 and a current
                        // span of 150 gives a scale of 1.5 on both axes.
                        val scale = startScale * hypot(points[2] - points[0], points[3] - points[1]) / startSpan
                        view.scaleX = scale
                        view.scaleY = scale
                    }
                    // For example, a start rotation of 10 with a start angle of 30 and a current
                    // angle of 45 sets the rotation to 25 degrees.
                    if (isRotatable) view.rotation = startRotation + angle(points) - startAngle
                } else if (event.pointerCount == 1) {
                    if (!lastX.isNaN()) {
                        view.translationX += points[0] - lastX
                        view.translationY += points[1] - lastY
                    }
                    lastX = points[0]
                    lastY = points[1]
                }
                photoEditor.onViewDragged(view, viewType)
            }
            // The finger left on screen starts a fresh move.
            MotionEvent.ACTION_POINTER_UP -> {
                startSpan = 0f
                lastX = Float.NaN
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastX = Float.NaN
                photoEditor.onViewChangeStopped(view, viewType)
            }
        }
        // Returning true consumes every event, so this box receives the rest of the gesture.
        return true
    }

    private fun angle(points: FloatArray): Float =
        Math.toDegrees(atan2(points[3] - points[1], points[2] - points[0]).toDouble()).toFloat()
}
