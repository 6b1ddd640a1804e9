package com.telnelio.digitalplannerapp.inspiration.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class InspirationFragment : Hilt_InspirationFragment() {

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and the work chosen
     * with setWorkForDetails stays available to the destinations opened below.
     */
    private val viewModel: InspirationViewModel by activityViewModels()

    @Inject
    lateinit var storeInteractor: StoreInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView runs it once per fragment instance, not again
        // each time the view is rebuilt on return from the back stack.
        viewModel.loadWorks()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts as false, so until the store emits, edit taps lead to the offer screen.
                val isPurchased = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)

                // Recomputed when the window size changes, so the bottom-sheet or dialog choice
                // follows the current width.
                val windowSizeClass: WindowSizeClass = calculateWindowSizeClass(requireActivity())

                InspirationScreen(
                    works = viewModel.works.collectAsStateWithLifecycle(),
                    isProcessing = viewModel.isProcessing().collectAsStateWithLifecycle(),
                    onWEachWorkClick = { work ->
                        viewModel.setWorkForDetails(work)

                        if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
                            // Compact width opens the detail as a bottom sheet; wider windows open
                            // it as a dialog.
                            navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/detail.bottom"))
                        } else {
                            navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/detail.dialog"))
                        }
                    },
                    onWorkEdit = {
                        if (isPurchased.value) {
                            if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
                                navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/sendwork.bottom"))
                            } else {
                                navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/sendwork.dialog"))
                            }
                        } else {
                            // Editing is locked without a purchase.
                            navController.navigateToOffer(place = "locked_functional")
                        }
                    },
                    onWorkLike = { work ->
                        viewModel.handleWorkLike(work.id, work.isLiked ?: false)
                    },
                    updateWorks = {
                        viewModel.loadWorks()
                    },
                    windowWidthSizeClass = windowSizeClass.widthSizeClass
                )
            }
        }
    }
}
