/*
 * Shows a full-screen bottom sheet of journals and moves a page into the one the user picks. A
 * deep link carries the page id and, optionally, the source journal id as path segments.
 * onCreateView parses both from the arguments, asks the view model to load journals with the
 * source passed as except, and renders ChooseJournalScreen from the collected list. Picking a
 * journal when a page id is present starts the move and navigates up only after the view model
 * calls onDone; without a page id the sheet just closes. onViewCreated then makes the sheet full
 * screen and not hideable.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ChooseJournalFragment : Hilt_ChooseJournalFragment() {
    companion object {
        private const val DEEP_LINK =
            "digital-planner://com.telnelio.digitalplannerapp/journal/choose/{pageId}/{journalId}"

        /**
         * {pageId} is always filled, {journalId} only when given: pageId 7 with fromJournalId 3
         * gives .../journal/choose/7/3, while with no journal id the literal {journalId} segment
         * is left in the link.
         */
        fun deepLinkWithArgs(pageId: Long, fromJournalId: Long? = null): String {
            var deeplink = if (fromJournalId == null) {
                DEEP_LINK
            } else {
                DEEP_LINK.replace("{journalId}", fromJournalId.toString())
            }

            return deeplink.replace("{pageId}", pageId.toString())
        }
    }

    private val viewModel by viewModels<ChooseJournalViewModel>()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read as strings, and toLongOrNull turns a missing or non-numeric value,
        // such as an unfilled placeholder, into null.
        val fromJournalId = arguments?.getString("journalId")?.toLongOrNull()
        val pageId = arguments?.getString("pageId")?.toLongOrNull()
        val navController = findNavController()

        // Loading starts before the Compose content exists; the result reaches the screen through
        // viewModel.journals, collected below.
        viewModel.loadJournals(except = fromJournalId)

        return ComposeView(requireContext()).apply {
            setContent {
                val journals = viewModel.journals.collectAsStateWithLifecycle()
                val windowSizeClass = calculateWindowSizeClass(activity = requireActivity())
                // With no page id there is nothing to move, so choosing a journal only closes the
                // sheet.
                ChooseJournalScreen(
                    onClose = { navController.navigateUp() },
                    windowState = windowSizeClass.widthSizeClass,
                    journals = journals,
                ) { chosen ->
                    // Closed once the move is stored: closing clears the view model and would cancel it.
                    if (pageId != null) {
                        viewModel.movePageToJournal(
                            from = fromJournalId,
                            to = chosen.id,
                            page = pageId,
                            onDone = navController::navigateUp
                        )
                    } else navController.navigateUp()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetFullScreen(view)
        // isHideable false stops the sheet from being swiped away, leaving the header's close
        // button, which navigates up, as the way out; nothing is set if mBehavior is null.
        mBehavior?.isHideable = false
    }
}

/**
 * A full-size Surface with 20dp rounded top corners; the header's close and journal taps are
 * passed straight back to the fragment's callbacks.
 */
@Composable
private fun ChooseJournalScreen(
    onClose: () -> Unit = {},
    windowState: WindowWidthSizeClass,
    journals: State<List<Journal>> = remember { mutableStateOf(listOf()) },
    onJournalSelected: (Journal) -> Unit = {}
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(20.dp, 20.dp)
    ) {
        Column(modifier = Modifier.padding(top = 16.dp)) {
            BottomSheetHeader(title = stringResource(R.string.choose_from_journals), onClose = onClose)
            JournalsComponent(
                modifier = Modifier
                    .fillMaxSize(),
                journals = journals,
                windowSize = windowState,
                onJournalSelected = onJournalSelected
            )
        }
    }
}
