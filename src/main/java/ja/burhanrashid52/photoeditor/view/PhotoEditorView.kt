package ja.burhanrashid52.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import ja.burhanrashid52.photoeditor.R

/**
 * The page: the [source] image (attr photo_src), the [drawingView] over it, and the added text
 * and image boxes over both.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val source = ImageView(context)
    val drawingView = DrawingView(context)

    /**
     * Told of touches on the page itself: those reaching the source image, and the DOWN and
     * CANCEL the drawing view hands over while drawing.
     */
    internal var onTouchSource: ((MotionEvent) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PhotoEditorView).apply {
            getDrawable(R.styleable.PhotoEditorView_photo_src)?.let { source.setImageDrawable(it) }
            recycle()
        }
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(drawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        source.setOnTouchListener { _, event ->
            onTouchSource?.invoke(event)
            false
        }
        drawingView.sendToParentEvent = { onTouchSource?.invoke(it) }
    }
}
