/*
 * Shows a journal's pages in a Compose dialog and routes page actions to navigation or overlays.
 * onCreateView decodes the journal from the JSON in the "journal" argument, asks
 * JournalPagesViewModel to load its pages, and renders JournalPagesScreen from that view model's
 * pages flow. Remembered flags for the add-page dropdown, the selected page and the page menu
 * drive two animated overlays stacked above the screen in a Box. Once the view exists,
 * initObservers collects the add-page view model's navigation events and opens the drawing screen
 * with the stored journal id.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.tablet.JournalPagesTabletComponent
import androidx.fragment.app.DialogFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.page.ui.pageadd.PageAddDialogViewModel
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageMenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Draws the header and adds JournalPagesTabletComponent only when journal is non-null; with a null
 * journal the dialog shows just the header and its close action.
 */
@Composable
private fun JournalPagesScreen(
    modifier: Modifier = Modifier,
    journal: Journal?,
    pages: State<List<Page>> = remember {
        mutableStateOf(listOf())
    },
    onNewPage: () -> (Unit) = {},
    onClose: () -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onPageSelected: (Page) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(40.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            BottomSheetHeader(
                modifier = Modifier.padding(6.dp),
                title = stringResource(R.string.pages),
                false,
                onClose = onClose
            )

            journal?.let {
                JournalPagesTabletComponent(
                    modifier = Modifier.padding(
                        start = 37.dp,
                        end = 37.dp,
                        top = 32.dp,
                        bottom = 40.dp,
                    ),
                    journal = journal,
                    pages = pages,
                    onNewPage = onNewPage,
                    onPageSelected = onPageSelected,
                    onPageLongClick = onPageLongClick
                )
            }
        }
    }

}

@AndroidEntryPoint(DialogFragment::class)
class JournalPagesDialogFragment : Hilt_JournalPagesDialogFragment() {

    /**
     * viewModels() scopes all three view models to this fragment, so they outlive a recreated view
     * but not the fragment itself.
     */
    private val viewModel: JournalPagesViewModel by viewModels()
    internal val pageMenuViewModel: PageMenuViewModel by viewModels()
    internal val pageAddViewModel: PageAddDialogViewModel by viewModels()

    private var journalId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()
        // Retrieve the journal argument
        val journalJson = arguments?.getString("journal")
        // A missing or blank argument and malformed JSON all end in a null journal instead of a
        // crash; the exception is only printed.
        val journal = if (!journalJson.isNullOrBlank()) {
            try {
                Json.decodeFromString<Journal>(journalJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // journalId is set only when decoding succeeds. The Draw nav-event handler needs it and
        // passes it on.
        if (journal != null) {
            // This runs on every onCreateView, so a recreated view asks for the pages again.
            viewModel.loadPages(journal.id)
            journalId = journal.id
        }

        // Create and return the ComposeView
        val composeView = ComposeView(requireContext()).apply {
            setContent {

                // collectAsStateWithLifecycle collects only while the composition's lifecycle is
                // at least STARTED, so the list stops updating while the dialog is stopped.
                val state = viewModel.pages.collectAsStateWithLifecycle()

                // These flags use remember, not rememberSaveable, so after the view is recreated
                // the dropdown and menu are hidden again and no page is selected.
                val dropDownAddPageIsShown = remember { mutableStateOf(false) }

                val selectedPage = remember { mutableStateOf<Page?>(null) }

                val pageMenuDialogState = remember { mutableStateOf(false) }


                // Later children of a Box draw on top, so the dropdown and the page menu overlay
                // the pages screen.
                Box( contentAlignment = Alignment.TopStart) {
                    // Arguments are positional in the parameter order modifier, journal, pages,
                    // onNewPage, onClose, onPageLongClick, onPageSelected; swapping the last two
                    // would swap long-press and tap handling.
                    JournalPagesScreen(
                        Modifier,
                        journal,
                        state,
                        // Each call flips the add-page dropdown between shown and hidden.
                        ToggleDropDownAddPageIsShown(dropDownAddPageIsShown),
                        NavigateUpOnClick(navController),
                        SelectPageAndToggleMenu(selectedPage, pageMenuDialogState),
                        NavigateToDrawOnPageSelected(navController, journal)
                    )

                    // The dropdown is centred vertically at the left edge and pushed 220dp to the
                    // right.
                    AnimatedVisibility(

                        visible = dropDownAddPageIsShown.value,
                        modifier = Modifier

                            .align(Alignment.CenterStart)

                            .padding(start = 220.dp)
                    ) {
                        // The AddPageDropdown object is invoked at once, with the
                        // AnimatedVisibilityScope receiver passed as its argument.
                        AddPageDropdown(dropDownAddPageIsShown, journal, this@JournalPagesDialogFragment, navController)(this)
                    }

                    // With no modifier, the page menu takes the Box's TopStart alignment.
                    AnimatedVisibility(visible = pageMenuDialogState.value) {
                        JournalPagesAnimatedContent(pageMenuDialogState, journal, selectedPage, navController, this@JournalPagesDialogFragment)
                    }

                }
            }
        }



        return composeView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }


    private fun initObservers(){
        // The coroutine belongs to the fragment, but repeatOnLifecycle ties collection to the view
        // lifecycle. It cancels when the view drops below STARTED and restarts on each return, so
        // events are not handled while the dialog is stopped.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pageAddViewModel.navEvents.collect { navEvent ->
                    when(navEvent){
                        is PageAddDialogViewModel.NavEvents.Draw -> {
                            // When no journal was decoded, Draw events are dropped without
                            // navigating.
                            journalId?.let {

                                // The controller is looked up when the event arrives rather than
                                // captured earlier.
                                findNavController().navigateToDraw(navEvent.pageId, it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    companion object{
        /**
         * "{journal}" here is a literal placeholder for deepLinkWithArg to replace, not a Kotlin
         * string template, because it has no dollar sign.
         */
        private const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/journal/pages/dialog/{journal}"
        /**
         * The placeholder name must match the "journal" argument read in onCreateView. The JSON is
         * URI-encoded into the link.
         */
        fun deepLinkWithArg(journal: Journal) = DEEP_LINK.replace("{journal}", Uri.encode(Json.encodeToString(journal)))
    }
}
