package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.telnelio.digitalplannerapp.domain.models.TextState
import ja.burhanrashid52.photoeditor.view.StyleTextView

/**
 * Style of a text box, made from a [TextState]: font from assets "fonts/<fontName>", colours,
 * size, line spacing, kerning, background, bold/italic/underline/strikethrough. Rotation is
 * applied to the whole box by [PhotoEditor].
 */
class TextStyleBuilder {

    var currentTextState = TextState()
        private set

    private var typeface: Typeface? = null

    fun createFromTextState(context: Context, textState: TextState) {
        // A copy, so later changes to the caller's state do not restyle this box.
        currentTextState = textState.copy()
        typeface = Typeface.createFromAsset(context.assets, "fonts/${textState.fontName}")
    }

    internal fun applyStyle(textView: StyleTextView) {
        with(currentTextState) {
            val style = when {
                isBold && isItalicon -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalicon -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            textView.setTypeface(typeface, style)
            textView.setTextColor(Color.parseColor(fontColor))
            textView.textSize = fontSize.toFloat()
            textView.setLineSpacing(interligneSize.toFloat(), 1f)
            // Kerning 0..100 is a hundredth of an em each.
            textView.letterSpacing = kerningSize / 100f
            textView.setBackgroundColor(Color.parseColor(backgroundColor))
            var flags = textView.paintFlags and
                (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
            if (isUnderline) flags = flags or Paint.UNDERLINE_TEXT_FLAG
            if (isStriketrough) flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
            textView.paintFlags = flags
        }
        textView.styleBuilder = this
    }
}
