package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment

/**
 * A bottom sheet whose content takes the given share of the screen height, opened at that height.
 */
abstract class CustomBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    protected fun setScreenHeightPercentage(view: View, percent: Float) {
        val height = (Resources.getSystem().displayMetrics.heightPixels * percent).toInt()
        view.layoutParams = view.layoutParams.apply { this.height = height }
        mBehavior = BottomSheetBehavior.from(view.parent as View).apply { peekHeight = height }
    }
}
