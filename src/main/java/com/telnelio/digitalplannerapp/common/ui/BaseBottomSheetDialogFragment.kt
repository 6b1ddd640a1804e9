package com.telnelio.digitalplannerapp.common.ui

import android.content.res.Resources
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that can fill the screen; BaseBottomSheetDialogVBFragment adds a view binding.
 */
abstract class BaseBottomSheetDialogFragment @JvmOverloads constructor(
	@LayoutRes contentLayoutId: Int = 0
) : BottomSheetDialogFragment(contentLayoutId) {

	protected var mBehavior: BottomSheetBehavior<View>? = null

	/**
	 * Call after the view sits inside the sheet container, because its parent is cast to View.
	 */
	protected fun setupBottomSheetFullScreen(view: View) {
		dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

		// force height to full screen
		view.layoutParams.apply {
			height = windowHeight
		}.also { newLayoutParams ->
			view.layoutParams = newLayoutParams
		}

		(view.parent as View).let {
			//retrieve the parent view holding the bottom sheet content
			mBehavior = BottomSheetBehavior.from(it)
			// Peek equals full height, so the sheet opens fully expanded.
			mBehavior?.peekHeight = windowHeight
		}
	}

	private val windowHeight: Int
		get() {
			// Calculate window height for fullscreen use
			val displayMetrics = Resources.getSystem().displayMetrics
			return displayMetrics.heightPixels
		}
}
