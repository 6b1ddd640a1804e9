/*
 * Wraps FragmentDrawBinding.bind as a single shared function value, for code that expects a
 * View-to-binding function.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.view.View
import com.telnelio.digitalplannerapp.feature.draw.databinding.FragmentDrawBinding

internal object FragmentDrawBinder : (View) -> FragmentDrawBinding {
    override fun invoke(view: View): FragmentDrawBinding = FragmentDrawBinding.bind(view)
}
