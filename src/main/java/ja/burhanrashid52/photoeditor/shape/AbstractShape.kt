package ja.burhanrashid52.photoeditor.shape

import android.graphics.Path
import kotlin.math.abs

/**
 * A stroke as it is drawn: the live [path] and the same curve as a [vector] of segments, each a
 * quad from the last touch point (x1, y1) to the midpoint (x2, y2) towards the new one.
 */
abstract class AbstractShape {
    val path = Path()
    val vector = mutableListOf<com.telnelio.digitalplannerapp.domain.models.Path>()
    private var lastX = 0f
    private var lastY = 0f

    fun startShape(x: Float, y: Float) {
        path.reset()
        vector.clear()
        path.moveTo(x, y)
        lastX = x
        lastY = y
    }

    fun moveShape(x: Float, y: Float) {
        if (abs(x - lastX) < TOUCH_TOLERANCE && abs(y - lastY) < TOUCH_TOLERANCE) return
        addSegment((x + lastX) / 2, (y + lastY) / 2)
        lastX = x
        lastY = y
    }

    fun stopShape(x: Float, y: Float) {
        if (!hasBeenTapped()) addSegment(x, y)
    }

    /**
     * True while the finger has not moved past the tolerance: the touch was a tap, not a stroke.
     */
    fun hasBeenTapped(): Boolean = vector.isEmpty()

    private fun addSegment(x2: Float, y2: Float) {
        path.quadTo(lastX, lastY, x2, y2)
        vector.add(com.telnelio.digitalplannerapp.domain.models.Path(lastX, lastY, x2, y2))
    }

    companion object {
        const val TOUCH_TOLERANCE = 4f
    }
}
