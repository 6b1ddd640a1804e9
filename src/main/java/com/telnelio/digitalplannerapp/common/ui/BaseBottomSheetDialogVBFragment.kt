/*
 * Bottom-sheet dialog fragment that creates a view binding from its inflated view through the
 * supplied bind function and drops it when the view is destroyed.
 */
package com.telnelio.digitalplannerapp.common.ui

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding


abstract class BaseBottomSheetDialogVBFragment<VB : ViewBinding>(
	@LayoutRes contentLayoutId: Int,
	private val bind: (View) -> VB
) : BaseBottomSheetDialogFragment(contentLayoutId) {

	private var _viewBinding: VB? = null

	/**
	 * Throws if read before onViewCreated or after onDestroyView.
	 */
	val viewBinding: VB
		get() = _viewBinding!!


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Set before super so the parent's onViewCreated already finds it.
		_viewBinding = bind(view)
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_viewBinding = null
	}
}
