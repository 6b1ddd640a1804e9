/*
 * Shows one journal's pages in a full-screen bottom-sheet dialog built with Compose, and lets the
 * user open a page, long-press it or add one. The fragment decodes the Journal from a JSON
 * navigation argument and asks JournalPagesViewModel to load its pages. It then renders
 * JournalPagesScreen with an AddPageSheet layered over it. Free drawing saves an empty page
 * through PageAddDialogViewModel, and that view model's Draw navigation event, collected while the
 * view is started, opens the drawing screen. The observer reads journalId, which onCreateView
 * sets, so it depends on onCreateView running first.
 */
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
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Bottom-sheet dialog fragment whose view models are injected by Hilt; the annotation names
 * BaseBottomSheetDialogFragment as the class the injected base extends.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class JournalPagesFragment : Hilt_JournalPagesFragment() {

    companion object {
        private const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/journal/pages/bottomdialog/{journal}"
        /**
         * The {journal} placeholder is filled with the Journal's URI-encoded JSON text, which
         * onCreateView decodes back from the "journal" argument.
         */
        fun deepLinkWithArg(journal: Journal) = DEEP_LINK.replace("{journal}", Uri.encode(Json.encodeToString(journal)))
    }

    /**
     * Both view models are scoped to this fragment and created on first access, so
     * pageAddViewModel is this fragment's own instance.
     */
    private val viewModel: JournalPagesViewModel by viewModels()
    private val pageAddViewModel: PageAddDialogViewModel by viewModels()
    /**
     * Kept as a field so initObservers, which runs outside the composition, can reach the id; it
     * stays null when the argument is missing or fails to decode.
     */
    private var journalId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val navController = this.findNavController()

        // The key matches the {journal} placeholder in DEEP_LINK.
        val argsEncoded = arguments?.getString("journal")
        // A blank or missing argument, or any decoding exception, yields null. No pages are loaded
        // then, and the screen shows only its header.
        val journal = try {
            if (!argsEncoded.isNullOrBlank()) Json.decodeFromString<Journal>(argsEncoded) else null
        } catch (e: Exception) { e.printStackTrace(); null }
        if (journal != null) {
            // Runs on every onCreateView, so pages are reloaded whenever the view is recreated,
            // for example on returning from the back stack.
            viewModel.loadPages(journal.id)
            journalId = journal.id
        }

        return ComposeView(requireContext()).apply {
            setContent {

                val coroutineScope = rememberCoroutineScope()
                // Collection runs only while the lifecycle is at least STARTED, and the state
                // recomposes the page list when the view model emits.
                val pages = viewModel.pages.collectAsStateWithLifecycle()

                // Starts Hidden, so the add-page sheet appears only after onNewPage calls show().
                val modalSheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    // The sheet is never allowed to rest half-expanded
                    confirmValueChange = { state ->
                        if (state == ModalBottomSheetValue.HalfExpanded) {
                            // Returning false vetoes the transition, so the sheet keeps its
                            // previous value instead of settling half-expanded.
                            return@rememberModalBottomSheetState false
                        }
                        true
                    },
                    skipHalfExpanded = false
                )

                // Drawn before AddPageSheet in the same content, so the sheet and its scrim sit on
                // top of this screen.
                JournalPagesScreen(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxSize(),
                    journal = journal,
                    pages = pages,
                    onNewPage = {
                        coroutineScope.launch {
                            // show() suspends while it animates, so it runs in the scope
                            // remembered by this composition, which is cancelled when the
                            // composition leaves.
                            modalSheetState.show()
                        }
                    },
                    onClose = { navController.navigateUp() },
                    onPageLongClick = { page ->
                        val args = PageSelectedMenuBottomSheetFragment.navigateWithArgs(journal?.id, page.id)
                        navController.navigate(Uri.parse(args))
                    },
                    onPageSelected = { page -> navController.navigateToDraw(page.id, journal?.id) }
                )

                // None of the sheet's callbacks hides it except cancel; free drawing leaves
                // through the Draw event and template choice through navigation.
                AddPageSheet(
                    addPageSheetState = modalSheetState,
                    freeDrawing = {
                        val newPage = Page(
                            pageTemplateUri = PageAssetsLoader.Pages.EMPTY_PAGE_CATEGORY,
                            lastUpdateTime = System.currentTimeMillis(),
                            journalId = journal?.id
                        )
                        if (journal?.id != null) {
                            // Saved only when the journal has an id. The drawing screen is then
                            // opened by the Draw event collected in initObservers, not here.
                            pageAddViewModel.saveJournalPage(newPage)
                        }
                    },
                    chooseTemplate = {
                        if (journal?.id != null) {
                            // The template picker receives the journal id through its own deep
                            // link; nothing happens without an id.
                            navController.navigate(
                                Uri.parse(
                                    ChoosePageTemplateDialogVBFragment.deepLinkWithJournalId(
                                        journal.id
                                    )
                                )
                            )
                        }
                    },
                    cancel = { coroutineScope.launch { modalSheetState.hide() } }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet fills the screen before its behavior is adjusted.
        setupBottomSheetFullScreen(view)
        // With isHideable false the behavior will not hide the sheet on a swipe down, so closing
        // goes through onClose and navigateUp. A null mBehavior skips this.
        mBehavior?.isHideable = false

        initObservers()
    }

    private fun initObservers() {
        // Collection starts each time the view reaches STARTED and is cancelled at STOPPED.
        // repeatOnLifecycle returns once the view lifecycle is destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                pageAddViewModel.navEvents.collect { event ->
                    when (event) {
                        is PageAddDialogViewModel.NavEvents.Draw -> {
                            // Events are ignored without a journal id; otherwise the new page id
                            // is opened in the drawing screen with this journal.
                            if (journalId != null)
                                findNavController().navigateToDraw(event.pageId, journalId)
                        }
                        else -> Unit
                    }
                }

            }
        }
    }
}

/**
 * Stateless screen. Its defaults let a caller pass only a journal, with an empty page list and
 * no-op callbacks, as the preview does.
 */
@Composable
private fun JournalPagesScreen(
    modifier: Modifier = Modifier,
    journal: Journal?,
    pages: State<List<Page>> = remember { mutableStateOf(listOf()) },
    onNewPage: () -> Unit = {},
    onClose: () -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onPageSelected: (Page) -> Unit = {}
) {
    // Rounds all four corners by 20dp.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp)
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.pages),
                onClose = onClose
            )

            // The page list appears only for a non-null journal; with null, only the header is
            // shown.
            journal?.let {
                JournalPagesComponent(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 32.dp),
                    journal,
                    pages,
                    onNewPage,
                    onPageSelected,
                    onPageLongClick
                )
            }

        }

    }
}

/**
 * Modal sheet with three rows: free drawing, choose template and cancel. Each click calls its
 * callback directly, and visibility is driven entirely by addPageSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AddPageSheet(
    addPageSheetState: ModalBottomSheetState,
    freeDrawing: () -> Unit,
    chooseTemplate: () -> Unit,
    cancel: () -> Unit,
) {
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)


    // The layout's own content is empty, so it adds only the sheet and its scrim over whatever is
    // drawn before it.
    ModalBottomSheetLayout(
        sheetContent = {

            Box(
                modifier = Modifier
                    .padding(all = 22.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clickable { freeDrawing() },
                contentAlignment = Alignment.TopStart,
            ) {
                // The first row's modifiers are applied in order, padding(all = 22) then
                // padding(top = 8), so its text sits 30dp from the top and 22dp from the other
                // sides.
                Text(
                    text = stringResource(R.string.free_drawing),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = Fonts.raleWayMedium
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                color = Colors.lightGray
            )
            Box(
                modifier = Modifier
                    .padding(all = 22.dp)
                    .fillMaxWidth()
                    .clickable { chooseTemplate() },
                contentAlignment = Alignment.TopStart
            ) {

                // Same text style as the free-drawing row; this row has no extra top padding.
                Text(
                    text = stringResource(R.string.choose_ready_template),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = Fonts.raleWayMedium
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                color = Colors.lightGray
            )
            Box(
                modifier = Modifier
                    .padding(all = 22.dp)
                    .fillMaxWidth()
                    .clickable { cancel() },
                contentAlignment = Alignment.TopStart
            ) {

                // Only this row's callback is expected to close the sheet, through the hide()
                // launched by the caller.
                Text(
                    text = stringResource(R.string.cancel),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = Fonts.raleWayMedium
                )
            }

        },
        sheetState = addPageSheetState,
        sheetShape = shape
    ) {}
}

/**
 * Renders only the header and surface, since a null journal skips the page list.
 */
@Preview
@Composable
private fun DefaultPreview() {
    // Only the top padding is given, so the surface wraps its content instead of filling the
    // screen.
    JournalPagesScreen(modifier = Modifier.padding(top = 16.dp), journal = null)
}
