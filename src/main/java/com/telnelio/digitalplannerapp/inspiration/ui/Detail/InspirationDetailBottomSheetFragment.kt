/*
 * Presents the inspiration detail as a full-screen bottom sheet whose content is drawn by
 * DetailScreen inside a ComposeView. The work to show comes from an activity-scoped view model
 * rather than fragment arguments, and like taps go back to that same instance. The view is built
 * in onCreateView, then expanded to full screen once onViewCreated runs.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.Detail

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class InspirationDetailBottomSheetFragment : Hilt_InspirationDetailBottomSheetFragment() {
    /**
     * Activity scope shares this instance with other fragments of the host activity.
     */
    private val viewModel: InspirationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                val work = viewModel.workForDetails
                // A null isLiked is passed to the view model as false.
                DetailScreen(
                    onClose = { navController.navigateUp() },
                    work = work,
                    onLike = { viewModel.handleWorkLike(it.id, it.isLiked ?: false) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetFullScreen(view)
    }
}
