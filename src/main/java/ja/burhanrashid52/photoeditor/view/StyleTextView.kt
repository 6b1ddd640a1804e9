package ja.burhanrashid52.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ja.burhanrashid52.photoeditor.TextStyleBuilder

/**
 * Text of a text box. viewId is the stored text's id (null until saved); styleBuilder is the
 * style last applied.
 */
class StyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var viewId: Long? = null
        private set

    var styleBuilder: TextStyleBuilder? = null

    fun setViewId(id: Long) {
        viewId = id
    }
}
