/*
 * Installs window-inset listeners that either push a view below the system bars or pad its bottom
 * above the keyboard. Each helper replaces any listener already set on the view, so calling both
 * on one view leaves only the last active. Both return the insets unconsumed, so child views still
 * receive them.
 */
@file:JvmName("InsetsUtilKt")

package com.telnelio.digitalplannerapp.common.utils

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun addSystemBarInsets(viewApplyInsets: View) {
    ViewCompat.setOnApplyWindowInsetsListener(viewApplyInsets) { _, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast throws unless the view's parent gives it FrameLayout params. Only the top
        // margin changes, so the other margins are kept.
        val params = viewApplyInsets.layoutParams as FrameLayout.LayoutParams
        params.topMargin = systemBars.top
        viewApplyInsets.layoutParams = params
        insets
    }
}

fun addImeInsets(viewApplyInsets: View) {
    ViewCompat.setOnApplyWindowInsetsListener(viewApplyInsets) { _, insets ->
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        if (imeVisible) {
            // The IME bottom inset is measured from the window bottom and so includes the
            // navigation bar, which is subtracted. For example, a 900 px keyboard inset with a 48
            // px bar gives 852 px padding.
            viewApplyInsets.setPadding(
                viewApplyInsets.paddingLeft,
                viewApplyInsets.paddingTop,
                viewApplyInsets.paddingRight,
                imeInsets.bottom - navigationInsets.bottom
            )
        } else {
            // Resetting to 0 drops any bottom padding the view had before the keyboard first
            // appeared.
            viewApplyInsets.setPadding(
                viewApplyInsets.paddingLeft,
                viewApplyInsets.paddingTop,
                viewApplyInsets.paddingRight,
                0
            )
        }
        insets
    }
}
