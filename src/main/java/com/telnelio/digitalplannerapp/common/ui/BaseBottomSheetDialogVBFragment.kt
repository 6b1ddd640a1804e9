package com.telnelio.digitalplannerapp.common.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogVBFragment<VB : ViewBinding>(
	@LayoutRes contentLayoutId: Int,
	private val bind: (View) -> VB
) : BottomSheetDialogFragment(contentLayoutId) {

	/**
	 * Holds the binding only between onViewCreated and onDestroyView; reading viewBinding outside
	 * that span throws.
	 */
	private var _viewBinding: VB? = null

	val viewBinding: VB
		get() = _viewBinding!!

	protected var mBehavior: BottomSheetBehavior<View>? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Bound before super so code run from super, or after a subclass calls super, already sees
		// it.
		_viewBinding = bind(view)
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared so the dialog does not keep destroyed views alive.
		_viewBinding = null
	}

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
