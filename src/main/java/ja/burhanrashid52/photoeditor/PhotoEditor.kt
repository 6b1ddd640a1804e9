/*
 * Coordinates a PhotoEditorView's drawing view and its added boxes, and forwards their events to a
 * single OnPhotoEditorListener. Each box is inflated, given a close button and a
 * MultiTouchListener, then tracked in addedViews. Selecting a box redraws the frame on every box
 * so that only one shows, and a DOWN on the page itself clears the selection. Brush events are
 * relayed with the current box count, and new shapes get page-unique ids from a counter that
 * addSavedShapes raises past the loaded ids.
 */
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.Sticker
import ja.burhanrashid52.photoeditor.listener.BrushViewChangeListener
import ja.burhanrashid52.photoeditor.listener.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.view.DrawingView
import ja.burhanrashid52.photoeditor.view.PhotoEditorView
import ja.burhanrashid52.photoeditor.view.StyleTextView

/**
 * Edits a [PhotoEditorView]: brush strokes on its drawing view, and text and image boxes that
 * move, scale and rotate, each with a frame and a remove button while selected. A text box's id
 * is its StyleTextView's viewId, an image box's id its tag.
 */
class PhotoEditor private constructor(builder: Builder) {

    private val parentView = builder.photoEditorView
    private val drawingView = parentView.drawingView
    private val inflater = LayoutInflater.from(builder.context)
    private val isTextPinchScalable = builder.isTextPinchScalable
    /**
     * Boxes in the order they were added. Its size is the count passed to the listener, and brush
     * events report this box count as well, not a stroke count.
     */
    private val addedViews = mutableListOf<View>()
    private var listener: OnPhotoEditorListener? = null
    /**
     * Highest shape id seen so far; a new shape with id 0 takes the next value.
     */
    private var lastShapeId = 0L

    /**
     * The selected box, or null.
     */
    var currentView: View? = null
        private set

    val undoCount get() = drawingView.undoCount
    val redoCount get() = drawingView.redoCount

    init {
        drawingView.setBrushViewChangeListener(object : BrushViewChangeListener {
            override fun onStartDrawing() {
                listener?.onStartViewChangeListener(ViewType.BRUSH_DRAWING)
            }

            override fun onStopDrawing() {
                listener?.onStopViewChangeListener(ViewType.BRUSH_DRAWING)
            }

            override fun onViewAdd(drawingView: DrawingView) {
                listener?.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
            }

            override fun onViewRemoved(drawingView: DrawingView) {
                listener?.onRemoveViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
            }

            override fun onViewRedo(drawingView: DrawingView) {
                listener?.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
            }

            override fun onShapeAdded(shape: Shape) {
                // A shape id is unique within its page; a redone shape keeps the id it had.
                if (shape.id == 0L) shape.id = ++lastShapeId
                listener?.onShapeAddedListener(shape)
            }

            override fun onShapeRemoved(shape: Shape) {
                listener?.onShapeRemovedListener(shape)
            }
        })
        // Only a DOWN acts: any touch on the page first deselects every box, then the listener
        // hears of the event.
        parentView.onTouchSource = { event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                clearHelperBox()
                listener?.onTouchSourceImage(event)
            }
        }
    }

    fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener) {
        listener = onPhotoEditorListener
    }

    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        drawingView.enableDrawing(brushDrawingMode)
    }

    fun setShape(shapeBuilder: ShapeBuilder) {
        drawingView.currentShapeBuilder = shapeBuilder
    }

    fun undo(): Boolean = drawingView.undo()

    fun redo(): Boolean = drawingView.redo()

    fun addSavedShapes(shapes: List<Shape>) {
        // For example, with saved ids 3 and 7 the counter becomes 7, so the next drawn shape gets
        // 8. An empty list leaves the counter unchanged.
        lastShapeId = maxOf(lastShapeId, shapes.maxOfOrNull { it.id } ?: 0L)
        drawingView.addSavedShape(shapes)
    }

    /**
     * Adds a text box and selects it, so it is [currentView] on return.
     */
    fun addText(text: String, styleBuilder: TextStyleBuilder) {
        addTextBox(text, styleBuilder, true)
    }

    /**
     * Adds a stored text at its stored position, unselected.
     */
    fun addTextFromDB(id: Long, text: String, styleBuilder: TextStyleBuilder, x: Int, y: Int) {
        // Stored texts are placed through x and y, while stickers use translation. The id set here
        // on the StyleTextView is what boxId later reports.
        addTextBox(text, styleBuilder, false).apply {
            findViewById<StyleTextView>(R.id.tvPhotoEditorText)!!.setViewId(id)
            this.x = x.toFloat()
            this.y = y.toFloat()
        }
    }

    fun editText(view: View, text: String, styleBuilder: TextStyleBuilder) {
        // Returns without changes when the view holds no text view, as with an image box.
        val textView = view.findViewById<StyleTextView>(R.id.tvPhotoEditorText) ?: return
        textView.text = text
        styleBuilder.applyStyle(textView)
        // The rotation is set on the whole box rather than the text view, so the frame and close
        // button turn with the text.
        view.rotation = styleBuilder.currentTextState.rotation.toFloat()
    }

    /**
     * Adds an image box under the given id and selects it.
     */
    fun addImage(desiredImage: Bitmap, id: Long) {
        addImageBox(desiredImage, id, true)
    }

    /**
     * Adds stored stickers, unselected, with their position, rotation and scale.
     */
    fun addSavedStickers(stickers: List<Sticker>) {
        // Stickers are restored through the same translation, rotation and scale properties that
        // MultiTouchListener changes, so a saved sticker reappears as it was left.
        stickers.forEach { sticker ->
            addImageBox(sticker.bitmap, sticker.id, false).apply {
                translationX = sticker.leftX
                translationY = sticker.topY
                rotation = sticker.rotation
                scaleX = sticker.scaleX
                scaleY = sticker.scaleY
            }
        }
    }

    private fun addTextBox(text: String, styleBuilder: TextStyleBuilder, select: Boolean): View {
        // Inflated with parentView supplying the layout params but not attached; addBox attaches
        // it after setting the listeners.
        val box = inflater.inflate(R.layout.view_photo_editor_text, parentView, false)
        editText(box, text, styleBuilder)
        addBox(box, ViewType.TEXT, select)
        return box
    }

    private fun addImageBox(bitmap: Bitmap?, id: Long, select: Boolean): View {
        val box = inflater.inflate(R.layout.view_photo_editor_image, parentView, false)
        box.findViewById<ImageView>(R.id.imgPhotoEditorImage)!!.setImageBitmap(bitmap)
        // The id is stored in the tag as a Long, which boxId reads back with a safe cast.
        box.tag = id
        addBox(box, ViewType.IMAGE, select)
        return box
    }

    private fun addBox(box: View, viewType: ViewType, select: Boolean) {
        val isImage = viewType == ViewType.IMAGE
        box.findViewById<View>(R.id.imgPhotoEditorClose)!!.setOnClickListener { removeBox(box, viewType) }
        // Image boxes always scale and rotate. Text boxes never rotate by touch and scale only
        // when pinch scaling is left on in the builder.
        box.setOnTouchListener(MultiTouchListener(this, viewType, isImage || isTextPinchScalable, isImage))
        parentView.addView(box)
        addedViews.add(box)
        // An unselected box still gets showHelperBox(false), so its frame and close button start
        // hidden. The listener hears of the add only after selection is settled.
        if (select) selectBox(box) else showHelperBox(box, false)
        listener?.onAddViewListener(viewType, addedViews.size)
    }

    private fun removeBox(box: View, viewType: ViewType) {
        // The id is read before removal, so the listener receives it even though the view is gone.
        val id = boxId(box)
        parentView.removeView(box)
        addedViews.remove(box)
        if (currentView == box) currentView = null
        listener?.onRemoveViewListener(viewType, addedViews.size, id)
    }

    /**
     * A text box reports its StyleTextView viewId. When that is null it falls back to the tag,
     * which text boxes never set here, so an unsaved text yields null.
     */
    private fun boxId(box: View): Long? =
        box.findViewById<StyleTextView>(R.id.tvPhotoEditorText)?.viewId ?: box.tag as? Long

    private fun selectBox(box: View) {
        // Each box's frame is switched on or off, so at most one shows. For example, selecting the
        // third of three boxes hides the first two.
        addedViews.forEach { showHelperBox(it, it == box) }
        currentView = box
    }

    private fun showHelperBox(box: View, show: Boolean) {
        box.findViewById<View>(R.id.frmBorder)!!.setBackgroundResource(if (show) R.drawable.rounded_border_tv else 0)
        box.findViewById<View>(R.id.imgPhotoEditorClose)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun clearHelperBox() {
        addedViews.forEach { showHelperBox(it, false) }
        currentView = null
        // The listener is told even when no box was selected.
        listener?.onBoxCleared()
    }

    /**
     * A touch on a box selects it; on a text box it is also the text tap.
     */
    internal fun onViewTouched(view: View, viewType: ViewType) {
        // Selection comes before the edit tap, so currentView is already the tapped box when the
        // listener runs.
        selectBox(view)
        if (viewType == ViewType.TEXT) {
            listener?.onEditTextTapListener(view.findViewById<StyleTextView>(R.id.tvPhotoEditorText)!!)
        }
    }

    internal fun onViewDragged(view: View, viewType: ViewType) {
        listener?.onDraggingViewListener(viewType, view, boxId(view))
    }

    internal fun onViewChangeStopped(view: View, viewType: ViewType) {
        listener?.onStopViewChangeListener(viewType, view, boxId(view))
    }

    class Builder(val context: Context, val photoEditorView: PhotoEditorView) {
        /**
         * Defaults to true, so text boxes pinch-scale unless this is turned off.
         */
        internal var isTextPinchScalable = true

        fun setPinchTextScalable(isTextPinchScalable: Boolean): Builder {
            this.isTextPinchScalable = isTextPinchScalable
            return this
        }

        fun build(): PhotoEditor = PhotoEditor(this)
    }
}
