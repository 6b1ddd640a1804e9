package ja.burhanrashid52.photoeditor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.Shape
import ja.burhanrashid52.photoeditor.listener.BrushViewChangeListener
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.utils.ShapeUtil
import ja.burhanrashid52.photoeditor.utils.toDomainShape
import java.util.Stack

 class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Holds the child view that shows the stroke in progress. It is null between strokes, but it
     * is kept after a tap so that the next touch reuses it.
     */
    private var currentShapeView: ShapeView? = null

    var isDrawingEnabled = false
        private set

    //Keep track of the undo / redo status
    private val drawShapes: Stack<Shape> = Stack()

    /**
     * A single Path reused by drawVector for every stored shape; it is reset before each one.
     */
    private val path = Path()

    private var viewChangeListener: BrushViewChangeListener? = null

    /**
     * Each brush type has one Paint shared by all stored shapes of that type. drawShapeInCanvas
     * overwrites color, width and alpha before drawing each shape, so values from the previous
     * shape never carry over.
     */
    private val brushPaint: Paint = ShapeUtil.createBrushPaint()
    private val eraserPaint: Paint = ShapeUtil.createEraserPaint()
    private val featherPaint: Paint = ShapeUtil.createFeatherPaint()
    private val penPaint: Paint = ShapeUtil.createPenPaint()
    private val pencilPaint: Paint = ShapeUtil.createPencilPaint()

    var currentShapeBuilder: ShapeBuilder

    /**
     * Must be assigned before drawing is enabled: ACTION_DOWN and ACTION_CANCEL call it, and
     * reading a lateinit property before assignment throws.
     */
    lateinit var sendToParentEvent: (MotionEvent) -> Unit

    init {

        // FrameLayout skips onDraw by default; this turns it back on so the stored shapes get
        // painted.
        setWillNotDraw(false)

        //Use Hardware Acceleration drawing
        setLayerType(LAYER_TYPE_HARDWARE, null)

        currentShapeBuilder = ShapeBuilder()
    }

    /**
     * Empties both stacks, so neither undo nor redo can bring back a cleared shape.
     */
    fun clearAll() {
        redoShapes.clear()
        drawShapes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw() call")
        for (shape in drawShapes) {
            drawShapeInCanvas(shape, canvas)
        }
    }


    fun setBrushViewChangeListener(brushViewChangeListener: BrushViewChangeListener?) {
        viewChangeListener = brushViewChangeListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Returning true claims the rest of the gesture for this view; while drawing is off,
        // returning false lets the event reach the views below.
        if(isDrawingEnabled){
            val touchx = event.x
            val touchy = event.y

            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                {
                    onTouchEventDown(touchx, touchy)
                    // hand the event off to the parent
                    sendToParentEvent(event)
                }
                MotionEvent.ACTION_UP ->
                    onTouchEventUp(touchx, touchy)
                MotionEvent.ACTION_MOVE -> onTouchEventMove(touchx, touchy)
                // A cancelled gesture ends the stroke just as a lift does, so a partial stroke is
                // still stored.
                MotionEvent.ACTION_CANCEL -> {
                    onTouchEventUp(touchx, touchy)
                    // hand the event off to the parent
                    sendToParentEvent(event)
                }
            }
            return true
        }
        return false
    }

    /**
     * Replaces the drawn shapes with the given list and leaves redoShapes untouched. The listener
     * gets one onViewAdd call per shape, and an empty list simply clears the canvas.
     */
    fun addSavedShape(list: List<Shape>) {
        drawShapes.clear()
        list.forEach { shape ->
            drawShapes.add(shape)
            viewChangeListener?.onViewAdd(this)
        }
        invalidate()
    }

    /**
     * Draw [Shape] in the target [Canvas] to generate the final image
     *
     * @param mShape to be drawn
     */
    private fun drawShapeInCanvas(mShape: Shape, canvas: Canvas) {
        val drawPaint = try {
            when (BrushType.valueOf(mShape.shapeType)) {
                BrushType.ERASER -> eraserPaint
                BrushType.FEATHER -> featherPaint
                BrushType.PENCIL -> pencilPaint
                BrushType.PEN -> penPaint
            }
        } catch (e: IllegalArgumentException) {
            ShapeUtil.createBrushPaint()
        }
        // Color must be set before alpha. For example, parseColor("#FF0000") gives 0xFFFF0000,
        // which also sets alpha to 255, and the lines below then apply the stored width and alpha.
        drawPaint.color = Color.parseColor(mShape.shapeColor)
        drawPaint.strokeWidth = mShape.shapeWeight
        drawPaint.alpha = mShape.shapeOpacity
        drawVector(mShape.vector, drawPaint, canvas)
    }

    private fun drawVector(
        vector: List<com.telnelio.digitalplannerapp.domain.models.Path>,
        drawPaint: Paint,
        canvas: Canvas
    ) {
        path.reset()
        // An empty vector draws nothing.
        if (vector.isNotEmpty()) {
            // The path starts at the first segment's (x1, y1). Each quadTo then curves to that
            // segment's (x2, y2), using (x1, y1) as the control point, so three segments draw
            // three curves.
            path.moveTo(vector[0].x1, vector[0].y1)

            vector.forEach {
                path.quadTo(it.x1, it.y1, it.x2, it.y2)
            }

            canvas.drawPath(path, drawPaint)
        }
    }

    private fun onTouchEventDown(touchx: Float, touchy: Float) {
        createShapeView()
        currentShapeView?.shapeAndPaint?.shape?.startShape(touchx, touchy)
    }

    private fun onTouchEventMove(touchx: Float, touchy: Float) {
        currentShapeView?.shapeAndPaint?.shape?.moveShape(touchx, touchy)
        currentShapeView?.invalidate()
    }

    private fun onTouchEventUp(touchx: Float, touchy: Float) {
        currentShapeView?.shapeAndPaint?.apply {
            shape.stopShape(touchx, touchy)
            endShape(touchx, touchy)
        }
    }


    private fun createShapeView() {

        // A view left over from a tap is reused; otherwise a new one is created and added as a
        // child.
        if (currentShapeView == null) {
            currentShapeView = ShapeView(context)

            addView(currentShapeView)

        }

        // Replaces any shape held by the view with a fresh one from currentShapeBuilder, so
        // changes to the builder apply from the next stroke.
        currentShapeView!!.createShapeAndPaint(
            currentShapeBuilder
        )

        viewChangeListener?.onStartDrawing()
    }


    private fun endShape(touchx: Float, touchy: Float) {


        currentShapeView?.apply {

            // only strokes are stored; a plain tap keeps the current shape view
            if (!shapeAndPaint?.shape?.hasBeenTapped()!!) {
                // The stroke becomes a stored Shape and the live child view is removed, so from
                // then on the stroke is painted by onDraw from drawShapes.
                val newShape = shapeAndPaint!!.toDomainShape()
                drawShapes.add(newShape)
                viewChangeListener?.onShapeAdded(newShape)

                removeView(currentShapeView)
                currentShapeView = null
            }

            // These callbacks are sent for taps and strokes alike.
            viewChangeListener?.apply {
                onStopDrawing()
                onViewAdd(this@DrawingView)
            }
        }
    }

    /**
     * Moves the newest shape onto redoShapes and returns whether any shape is left to undo. With
     * three shapes it returns true and leaves two; with one shape it returns false. onViewRemoved
     * fires even when there was nothing to undo.
     */
    fun undo(): Boolean {
        if (!drawShapes.empty()) {
            val removedShape = drawShapes.pop()
            redoShapes.push(removedShape)
            viewChangeListener?.onShapeRemoved(removedShape)
            invalidate() // re-render whole canvas
        }
        viewChangeListener?.onViewRemoved(this)
        return !drawShapes.empty()
    }

    /**
     * Properties and init blocks run in declaration order, so this stack is created after init;
     * nothing called from init may use it.
     */
    private val redoShapes: Stack<Shape> = Stack()

    /**
     * Works like undo in reverse: it moves the most recently undone shape back onto drawShapes and
     * returns whether any shape remains to redo. onViewRedo fires even when the stack was empty.
     */
    fun redo(): Boolean {
        if (!redoShapes.empty()) {
            val redoShape = redoShapes.pop()
            drawShapes.push(redoShape)
            viewChangeListener?.onShapeAdded(redoShape)
            invalidate() // re-render whole canvas
        }
        viewChangeListener?.onViewRedo(this)
        return !redoShapes.empty()
    }

    val undoCount get() = drawShapes.size
    val redoCount get() = redoShapes.size

    /**
     * While this is false, onTouchEvent ignores touches and returns false.
     */
    fun enableDrawing(brushDrawMode: Boolean) {
        isDrawingEnabled = brushDrawMode
    }

    companion object {
        const val TAG = "DrawView"
    }

}
