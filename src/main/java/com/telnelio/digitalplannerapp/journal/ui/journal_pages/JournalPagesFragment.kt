package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.page.ui.pageadd.PageAddDialogViewModel
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageSelectedMenuBottomSheetFragment
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateDialogVBFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class JournalPagesFragment : Hilt_JournalPagesFragment() {

    companion object {
        private const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/journal/pages/bottomdialog/{journal}"
        /**
         * The {journal} placeholder is filled with the Journal's JSON text, which onCreateView
         * decodes back from the "journal" argument.
         */
        fun deepLinkWithArg(journal: Journal) = DEEP_LINK.replace("{journal}", Json.encodeToString(journal))
    }

    private val viewModel: JournalPagesViewModel by viewModels()
    private val pageAddViewModel: PageAddDialogViewModel by viewModels()
    private var journalId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Looked up once and captured by the Compose callbacks below.
        val navController = this.findNavController()

        // A missing, blank or undecodable argument leaves journal null, so no pages are loaded,
        // journalId stays null and both add actions do nothing.
        val argsEncoded = arguments?.getString("journal")
        val journal = try {
            if (!argsEncoded.isNullOrBlank()) Json.decodeFromString<Journal>(argsEncoded) else null
        } catch (e: Exception) { e.printStackTrace(); null }
        if (journal != null) {
            viewModel.loadPages(journal.id)
            journalId = journal.id
        }

        return ComposeView(requireContext()).apply {
            setContent {

                val coroutineScope = rememberCoroutineScope()
                val pages = viewModel.pages.collectAsStateWithLifecycle()

                // Starts hidden and is shown only through onAddPageAction.
                val modalSheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    // The sheet is never allowed to rest half-expanded
                    confirmValueChange = { state ->
                        if (state == ModalBottomSheetValue.HalfExpanded) {
                            // Returning false rejects the move, so a drag that would settle
                            // half-expanded leaves the sheet where it was.
                            return@rememberModalBottomSheetState false
                        }
                        true
                    },
                    skipHalfExpanded = false
                )

                JournalPagesScreen(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxSize(),
                    journal = journal,
                    pages = pages,
                    onAddPageAction = {
                        coroutineScope.launch {
                            modalSheetState.show()
                        }
                    },
                    onCloseAction = { navController.navigateUp() },
                    onPageClick = { page ->
                        val args = PageSelectedMenuBottomSheetFragment.navigateWithArgs(journal?.id, page.id)
                        navController.navigate(Uri.parse(args))
                    },
                    onPageDrawingClick = { page -> navigateToDraw(navController, page.id, journal?.id) }
                )

                AddPageSheet(
                    modalSheetState = modalSheetState,
                    createEmptyPage = {
                        val newPage = Page(
                            title = "Empty Page",
                            templateName = "page_empty_white",
                            createdDatetime = System.currentTimeMillis(),
                            journalId = journal?.id
                        )
                        if (journal?.id != null) {
                            // Without a journal id the page is built but never saved.
                            pageAddViewModel.saveJournalPage(newPage)
                        }
                    },
                    onAddCustomClick = {
                        if (journal?.id != null) {
                            // The template picker needs a journal id, so the tap is ignored when
                            // there is none.
                            navController.navigate(
                                Uri.parse(
                                    ChoosePageTemplateDialogVBFragment.deepLinkWithJournalId(
                                        journal.id
                                    )
                                )
                            )
                        }
                    },
                    onCloseClick = { coroutineScope.launch { modalSheetState.hide() } }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetFullScreen(view)
        // Not hideable, so dragging cannot dismiss the sheet; closing goes through onCloseAction
        // instead.
        mBehavior?.isHideable = false

        initObservers()
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and starts again on return,
            // so events are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                pageAddViewModel.navEvents.collect { event ->
                    when (event) {
                        is PageAddDialogViewModel.NavEvents.Draw -> {
                            // The journal id passed here comes from the first loaded page; it is
                            // null if no pages have loaded yet.
                            if (journalId != null)
                                navigateToDraw(findNavController(), event.pageId, viewModel.pages.value.firstOrNull()?.journalId)
                        }
                        else -> Unit
                    }
                }

            }
        }
    }
}
