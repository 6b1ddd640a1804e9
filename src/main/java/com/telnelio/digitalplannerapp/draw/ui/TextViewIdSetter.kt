/*
 * Given an id, finds the editor's text view inside the view held here and assigns the id to it.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.view.View
import ja.burhanrashid52.photoeditor.R
import ja.burhanrashid52.photoeditor.view.StyleTextView

internal class TextViewIdSetter(private val currentView: View) : (Long) -> Unit {
    override fun invoke(viewId: Long) {
        val textView = currentView.findViewById<StyleTextView>(R.id.tvPhotoEditorText)
        // The !! throws if the view has no tvPhotoEditorText child.
        textView!!.setViewId(viewId)
    }
}
