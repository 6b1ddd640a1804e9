package com.telnelio.digitalplannerapp.journal.ui

import androidx.fragment.app.Fragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesDialogFragment
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class JournalsFragment : Hilt_JournalsFragment() {

    private val viewModel: JournalsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolved once, before composition; the click lambdas below reuse this controller.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the fragment's lifecycle is below STARTED; the State is
                // passed down rather than its value.
                val journals = viewModel.journals.collectAsStateWithLifecycle()
                // Recomputed from the activity on recomposition, so the click lambdas see the
                // current width class.
                val windowSize = calculateWindowSizeClass(requireActivity()).widthSizeClass
                JournalsScreen(
                    onAddJournalClick = {
                        // Compact screens get a bottom sheet, wider ones an alert dialog
                        if (windowSize == WindowWidthSizeClass.Compact) {
                            navController.navigate(
                                Uri.parse("digital-planner://com.telnelio.digitalplannerapp/journal/add/bottom.dialog")
                            )
                        } else {
                            navController.navigate(
                                Uri.parse("digital-planner://com.telnelio.digitalplannerapp/journal/add/alert.dialog")
                            )
                        }
                    },
                    onJournalClick = {
                        if (windowSize == WindowWidthSizeClass.Compact) {
                            // Compact width opens the pages as a full-screen destination; wider
                            // widths open them in a dialog.
                            navController.navigate(Uri.parse(JournalPagesFragment.deepLinkWithArg(it)))
                        } else {
                            navController.navigate(
                                Uri.parse(JournalPagesDialogFragment.deepLinkWithArg(it))
                            )
                        }
                    },
                    onJournalDelete = { viewModel.deleteJournal(it) },
                    journals = journals,
                    windowSize = windowSize
                )
            }
        }
    }
}
