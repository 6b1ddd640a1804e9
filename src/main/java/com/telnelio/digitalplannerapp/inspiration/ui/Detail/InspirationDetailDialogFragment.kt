/*
 * Shows the same inspiration detail screen as the bottom-sheet fragment but inside a plain dialog,
 * with no full-screen setup. It reads the work and sends like changes through the activity-scoped
 * view model, and closing navigates up through the navigation controller.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.Detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class InspirationDetailDialogFragment : Hilt_InspirationDetailDialogFragment() {
    private val viewModel: InspirationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up once here so the close lambda captures it.
        val navController = findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                val work = viewModel.workForDetails
                // Like handling treats a null isLiked as false, as in the bottom-sheet version.
                DetailScreen(
                    onClose = { navController.navigateUp() },
                    work = work,
                    onLike = { viewModel.handleWorkLike(it.id, it.isLiked ?: false) }
                )
            }
        }
    }
}
