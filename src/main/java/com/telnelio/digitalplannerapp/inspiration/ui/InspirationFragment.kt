/*
 * Hosts a Compose screen that lists inspiration works from an activity-scoped view model and draws
 * a progress overlay over the list. The view model's works and isProcessing flows are collected as
 * lifecycle-aware state and passed down to InspirationWorksComponent. User actions come back as
 * callbacks that store the chosen work, toggle likes, request more works or navigate through deep
 * links. The window width class picks between the bottom and dialog form of each destination.
 * Opening the send-work screen also depends on the purchase flag from StoreInteractor.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.domain.network.WorkInternal
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class InspirationFragment : Hilt_InspirationFragment() {

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and the work chosen
     * in workForDetails stays available to the destinations opened below.
     */
    private val viewModel: InspirationViewModel by activityViewModels()

    /**
     * Hilt fills this field when the fragment is attached, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var storeInteractor: StoreInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView runs it once per fragment instance, not again
        // each time the view is rebuilt on return from the back stack. The activity-scoped view
        // model keeps its list across recreation, so the first page is only requested while empty.
        if (viewModel.works.value.isEmpty() && !viewModel.isProcessing.value) {
            viewModel.loadWorks()
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Taken once per view and captured by every navigation lambda below; it throws
        // IllegalStateException if the fragment is not inside a navigation host.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts as false, so a send tap made before the store's first emission goes to
                // the offer screen.
                val isPurchased = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)

                // This is recomputed when the activity's window size changes, and the lambdas are
                // rebuilt with it, so each tap uses the current width class.
                val windowSizeClass: WindowSizeClass = calculateWindowSizeClass(requireActivity())

                // A work whose isLiked is null is passed to handleWorkLike as not liked. Every
                // end-of-list signal calls loadWorks directly.
                InspirationScreen(
                    works = viewModel.works.collectAsStateWithLifecycle(),
                    isProcessing = viewModel.isProcessing.collectAsStateWithLifecycle(),
                    onWorkClick = { work ->
                        viewModel.workForDetails = work

                        if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
                            // Only Compact width takes the detail.bottom link; Medium and Expanded
                            // both fall to the detail.dialog link below. workForDetails is set
                            // first so the opened destination can read it from the shared view
                            // model.
                            navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/detail.bottom"))
                        } else {
                            navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/detail.dialog"))
                        }
                    },
                    onSendWorkClick = {
                        if (isPurchased.value) {
                            if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
                                // Uses the same width rule as the detail links: Compact opens
                                // sendwork.bottom, and any wider class opens sendwork.dialog.
                                navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/sendwork.bottom"))
                            } else {
                                navController.navigate(Uri.parse("digital-planner://com.telnelio.digitalplannerapp/inspiration/sendwork.dialog"))
                            }
                        } else {
                            // Without a purchase, the send-work screen is never opened, and the
                            // offer screen gets this place value.
                            navController.navigateToOffer(place = "locked_functional")
                        }
                    },
                    onLikeWorkClick = { work ->
                        viewModel.handleWorkLike(work.id, work.isLiked ?: false)
                    },
                    onShouldLoadWorks = {
                        viewModel.loadWorks()
                    },
                    screenSize = windowSizeClass.widthSizeClass
                )
            }
        }
    }
}

/**
 * Every parameter has a default, so the preview can call it with no arguments and get an empty
 * list, a hidden overlay and Compact layout.
 */
@Composable
private fun InspirationScreen(
    works: State<List<WorkInternal>> = remember { mutableStateOf(listOf()) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onWorkClick: (Pair<WorkInternal, Drawable?>) -> Unit = {},
    onSendWorkClick: () -> Unit = {},
    onLikeWorkClick: (WorkInternal) -> Unit = {},
    onShouldLoadWorks: () -> Unit = {},
    screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            // matchParentSize makes the list fill the Box without taking part in the Box's own
            // measurement.
            InspirationWorksComponent(
                modifier = Modifier.matchParentSize(),
                works = works,
                onWorkClick = onWorkClick,
                onSendWorkClick = onSendWorkClick,
                onLikeWorkClick = onLikeWorkClick,
                onLastItemReached = onShouldLoadWorks,
                screenSize = screenSize
            )

            // Declared after the list, so the Box draws it on top; it fades in and out as
            // isProcessing changes.
            AnimatedVisibility(
                visible = isProcessing.value,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ProgressDialog()
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // With the defaults this shows an empty list and no progress dialog.
    InspirationScreen()
}
