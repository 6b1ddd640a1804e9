/*
 * Shows the user's journals on a Compose screen hosted inside a fragment, and turns taps into
 * deep-link navigation. The fragment collects the journal list from its view model as
 * lifecycle-aware state and reads the window width class from the activity. It passes both, along
 * with three callbacks, into JournalsScreen. Adding a journal and opening one each pick a route by
 * width class: Compact goes to one destination, and Medium or Expanded to another. Deleting goes
 * straight back to the view model.
 */
package com.telnelio.digitalplannerapp.journal.ui

import androidx.fragment.app.Fragment
import android.net.Uri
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
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesDialogFragment
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.choose_journal.ui.JournalsComponent
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.compose_common.fillMaxWidthIfCompactScreen
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class JournalsFragment : Hilt_JournalsFragment() {

    /**
     * Scoped to this fragment, so the same instance and its running collection survive
     * configuration changes.
     */
    private val viewModel: JournalsViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up once, outside setContent, so every navigation lambda below captures the same
        // controller.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the fragment's lifecycle is below STARTED. The State
                // object itself, rather than its current value, is handed down so that
                // JournalsComponent does the reading.
                val journals = viewModel.journals.collectAsStateWithLifecycle()
                // Recomputed whenever the activity's window size changes, so resizing or rotating
                // can switch the add and open routes between the Compact and wider branches.
                val windowSize = calculateWindowSizeClass(requireActivity()).widthSizeClass
                JournalsScreen(
                    onAddJournal = {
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
                    onJournalSelected = {
                        if (windowSize == WindowWidthSizeClass.Compact) {
                            // Each target builds its own deep-link string for the chosen journal,
                            // so this route and the dialog route below must accept the same
                            // Journal argument.
                            navController.navigate(Uri.parse(JournalPagesFragment.deepLinkWithArg(it)))
                        } else {
                            navController.navigate(
                                Uri.parse(JournalPagesDialogFragment.deepLinkWithArg(it))
                            )
                        }
                    },
                    onDelete = { viewModel.deleteJournal(it) },
                    journals = journals,
                    windowSize = windowSize
                )
            }
        }
    }
}

@Composable
private fun JournalsScreen(
    onAddJournal: () -> Unit = {},
    onJournalSelected: (Journal) -> Unit = {},
    onDelete: (Journal) -> Unit = {},
    journals: State<List<Journal>> = remember { mutableStateOf(emptyList()) },
    windowSize: WindowWidthSizeClass
) {

    // The sheet starts Expanded, and with skipHalfExpanded it moves only between Hidden and
    // Expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
    // The scope is tied to this composition and is needed because show() is a suspend call that
    // the click handler cannot make directly.
    val scope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // onJournalSelected and onDelete are passed by position, so their order must match
            // JournalsComponent's parameter order.
            JournalsComponent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 0.dp, top = 7.dp, start = 0.dp, end = 0.dp),
                journals = journals,
                windowSize = windowSize,
                onJournalSelected, onDelete
            )

            // On Compact widths the button fills 80% of the width; on other widths the modifier
            // leaves its size to the button.
            YellowButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 48.dp, start = 0.dp, end = 0.dp, top = 0.dp)
                    .fillMaxWidthIfCompactScreen(
                        screenSizeClass = windowSize,
                        fraction = 0.8f
                    ),
                text = stringResource(id = R.string.plus_journal).uppercase(Locale.ROOT),
                onClick = {
                    scope.launch {
                        // The show runs in a launched coroutine, so onAddJournal fires immediately
                        // without waiting for the sheet animation to finish.
                        bottomSheetState.show()
                    }
                    onAddJournal()
                }
            )
        }
    }
}

/**
 * Uses the default empty journal state and no-op callbacks, so the layout renders with no data.
 */
@Composable
private fun PreviewCompact() {
    JournalsScreen(
        windowSize = WindowWidthSizeClass.Compact
    )
}

@Composable
private fun PreviewTablet() {
    JournalsScreen(
        windowSize = WindowWidthSizeClass.Medium
    )
}
