package ja.burhanrashid52.photoeditor.listener

import android.view.MotionEvent
import android.view.View
import com.telnelio.digitalplannerapp.domain.models.Shape
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import ja.burhanrashid52.photoeditor.view.StyleTextView

/**
 * Callback on editing operation performed on [ja.burhanrashid52.photoeditor.view.PhotoEditorView]
 *
 */
interface OnPhotoEditorListener {
    /**
     * When the new view is added on [ja.burhanrashid52.photoeditor.view.PhotoEditorView]'s parent
     *
     * @param viewType - Type of the View
     * @param numberOfAddedViews - number of views added so far
     */
    fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int)

    /**
     * When the new view is removed on [ja.burhanrashid52.photoeditor.view.PhotoEditorView]'s parent
     */
    fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int, viewId: Long? = null)

    /**
     * Called when zooming or translating started.
     *
     * @param viewType - Type of the View
     */
    fun onStartViewChangeListener(viewType: ViewType)

    /**
     * Called when zooming or translating stopped.
     */
    fun onStopViewChangeListener(viewType: ViewType, view: View? = null, id: Long? = null)

    fun onEditTextChangeListener(rootView: View, text: String, styleBuilder: TextStyleBuilder)
    fun onEditTextTapListener(textView: StyleTextView)

    /**
     * Called when a `View` is clicked.
     */
    fun onClickViewListener(viewType: ViewType)

    /**
     * id defaults to null, so callers may leave it out. Implementations must handle null and
     * cannot declare their own default.
     */
    fun onDraggingViewListener(viewType: ViewType, draggingView: View, id: Long? = null)
    /**
     * Unlike the view callbacks, these report the Shape itself rather than a view type and count.
     */
    fun onShapeAddedListener(shape: Shape)
    fun onShapeRemovedListener(shape: Shape)
    fun onBoxCleared()
    /**
     * Receives the raw MotionEvent. Implementations should not keep it after returning, because
     * Android may recycle it.
     */
    fun onTouchSourceImage(event: MotionEvent)
}
