/*
 * Shows the planner's list of pages and routes the user from it to drawing, page actions and page
 * creation. On creation the fragment asks PageViewModel to load pages; the Compose content
 * collects the emitted list of page and bitmap pairs and merges each emission into a remembered
 * snapshot list through processNewList. The screen width then picks the phone or tablet layout,
 * and both turn taps and long presses into navigation by page id or deep link. Separately, while
 * the view is started, Draw events from the add-page view model open the drawing screen.
 */
package com.telnelio.digitalplannerapp.page.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.page.ui.pageadd.PageAddDialogViewModel
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageSelectedMenuBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PageFragment: Hilt_PageFragment() {
    /**
     * Both view models are scoped to this fragment; pageAddViewModel is used only for saving the
     * tablet's empty page and for its navigation events.
     */
    private val viewModel: PageViewModel by viewModels()
    private val pageAddViewModel: PageAddDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, so it runs once per fragment instance rather than each time
        // the view is rebuilt from the back stack.
        viewModel.getPageAndShapes()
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
                // collectAsStateWithLifecycle only collects while the lifecycle is at least
                // STARTED, so emissions made while stopped show up as the latest value on return.
                val newList = viewModel.preloadedPages.collectAsStateWithLifecycle()
                // The shown list lives only as long as this composition; a rebuilt view starts
                // empty, so the first emission fills it whole.
                val pageList = remember { mutableStateListOf<Pair<Page, Bitmap?>>() }

                // Keyed on the emitted list, so the effect reruns for every new list value;
                // processNewList does not suspend, so each merge finishes before the next starts.
                LaunchedEffect(newList.value) {
                    processNewList(pages = pageList, newList = newList.value)
                }

                // Recomputed from the activity's window on each composition, so rotating or
                // resizing can switch between the two layouts.
                val windowSize = calculateWindowSizeClass(requireActivity())
                // Only Compact width gets the phone layout with its create-page button; Medium and
                // Expanded both get the tablet layout.
                if (windowSize.widthSizeClass == WindowWidthSizeClass.Compact) {
                    PageScreen(
                        pages = pageList,
                        isProcessing = viewModel.isProcessing.collectAsStateWithLifecycle(),
                        onPageSelected = { page ->
                            navController.navigateToDraw(page.id)
                        },
                        onPageLongClick = { page ->
                            val modalSheet = PageSelectedMenuBottomSheetFragment
                                .navigateWithArgs(pageId = page.id)
                                .toUri()
                            navController.navigate(modalSheet)
                        },
                        onNewPage = {
                            val pageAddDialog = Uri.parse("digital-planner://com.telnelio.digitalplannerapp/page/add")
                            navController.navigate(pageAddDialog)
                        }
                    )
                }
                else {
                    // Long press builds the bottom sheet route from the page id and navigates to
                    // it as a URI. Drawing on the empty screen saves a page using the empty
                    // template category stamped with the current time, then asks for the pages
                    // again so the list can pick it up.
                    PageScreenTablet(
                        pages = pageList,
                        isProcessing = viewModel.isProcessing.collectAsStateWithLifecycle(),
                        onPageSelected = { page ->
                            navController.navigateToDraw(page.id)
                        },
                        onPageLongClick = { page ->
                            val modalSheet = PageSelectedMenuBottomSheetFragment
                                .navigateWithArgs(pageId = page.id)
                                .toUri()
                            navController.navigate(modalSheet)
                        },
                        onDrawOnEmptyScreen = {
                            val emptyPage = Page(
                                pageTemplateUri = PageAssetsLoader.Pages.EMPTY_PAGE_CATEGORY,
                                lastUpdateTime = System.currentTimeMillis()
                            )
                            pageAddViewModel.savePage(emptyPage)
                            viewModel.getPageAndShapes()
                        },
                        onChooseTemplate = {
                            val pageAddDialog = Uri.parse("digital-planner://com.telnelio.digitalplannerapp/page/choose")
                            navController.navigate(pageAddDialog)
                        }
                    )
                }

            }
        }
    }

    // Syncs the shown list with the loaded one: fills it when empty, drops deleted pages,
    // otherwise adds new pages and replaces pages whose update time changed, once their bitmap is loaded
    fun processNewList(pages: SnapshotStateList<Pair<Page, Bitmap?>>, newList: List<Pair<Page, Bitmap?>>) {
        // An empty shown list takes the whole emission as is, including pages whose bitmap is
        // still null; if the emission is empty too, nothing changes.
        if (pages.isEmpty()) {
            pages.addAll(newList)
            return
        }

        // A shorter list is handled only as a deletion and returns without applying updates from
        // the same emission. Example: shown ids 1, 2, 3 and new ids 1, 3 give deletedPages holding
        // 2, which is removed.
        if (newList.size < pages.size) {
            val deletedPages = mutableListOf<Pair<Page, Bitmap?>>()
            pages.forEach { page ->
                val isExists = newList.any{ it.first.id == page.first.id }
                if(!isExists)
                    deletedPages.add(page)
            }

            // Removal happens after the loop, because removing from the snapshot list inside its
            // own forEach would fail as a concurrent modification.
            pages.removeAll(deletedPages)
            return
        }

        // From here on nothing is removed, so a page missing from an equal-size or longer list
        // stays shown.
        newList.forEach { newPage ->
            try {
                val oldPageLast = pages.firstOrNull { it.first.id == newPage.first.id }
                // A pair with a null bitmap is skipped, so a brand-new page stays hidden until it
                // arrives with its bitmap. Example: shown 1 with bitmap, new list 1 with bitmap
                // and 2 with null, so page 2 is added only on a later emission.
                if(newPage.second != null) {
                    // A page is replaced only once its bitmap is loaded, and only if it is new, still
                    // shown without a bitmap or its lastUpdateTime changed. Other pages keep their entry.
                    if (oldPageLast == null || oldPageLast.second == null || oldPageLast.first.lastUpdateTime != newPage.first.lastUpdateTime) {
                        val pageIndex = pages.indexOfFirst { it.first.id == newPage.first.id }
                        // New pages are appended at the end and replaced pages keep their slot, so
                        // the shown order follows arrival rather than the emitted order.
                        if (pageIndex == -1) pages.add(newPage) else pages[pageIndex] = newPage
                    }
                }
            }
            catch (e: Exception) {
                // The catch wraps each page on its own, so a failure on one page is logged and the
                // loop goes on with the rest.
                Log.d(javaClass.simpleName, "Ошибка в получении страниц")
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be an AppCompatActivity, or this cast throws.
        val activity = (requireActivity() as AppCompatActivity)
        // The safe call does nothing when the activity has no support action bar.
        activity.supportActionBar?.show()

        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED; it is cancelled
            // on stop and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only Draw events are acted on; any other event from the add-page view model is
                // ignored here.
                pageAddViewModel.navEvents.collect { event ->
                    if (event is PageAddDialogViewModel.NavEvents.Draw)
                        findNavController().navigateToDraw(event.pageId)
                }
            }
        }
    }

}

/**
 * Phone layout: page content fills the screen, a button at 80% width sits 48dp above the bottom,
 * and a spinner is overlaid in the center while isProcessing is true. The defaults give an empty
 * list and no spinner, which is what the preview uses.
 */
@Composable
fun PageScreen(
    modifier: Modifier = Modifier,
    pages: SnapshotStateList<Pair<Page, Bitmap?>> = remember { mutableStateListOf() },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onPageSelected: (Page) -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onNewPage: () -> Unit = {}
) {
    Surface(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            PageContent(modifier = Modifier
                .fillMaxSize()
                .padding(top = 7.dp),
                pages = pages,
                onPageSelected = onPageSelected,
                onPageLongClick = onPageLongClick
            )
            YellowButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(0.8f)
                    .padding(bottom = 48.dp),
                text = stringResource(id = R.string.create_new_page).uppercase(),
                onClick = onNewPage
            )
            // AnimatedVisibility fades and expands the spinner in and out rather than switching it
            // abruptly.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = isProcessing.value
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(100.dp),
                    strokeWidth = 6.dp
                )
            }
        }
    }
}

/**
 * Tablet layout: there is no create button; the content itself receives the empty-screen and
 * choose-template callbacks, and it is inset by 30dp on every side. The same centered spinner
 * shows while isProcessing is true.
 */
@Composable
fun PageScreenTablet(
    modifier: Modifier = Modifier,
    pages: SnapshotStateList<Pair<Page, Bitmap?>> = remember { mutableStateListOf() },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onPageSelected: (Page) -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onDrawOnEmptyScreen: () -> Unit = {},
    onChooseTemplate: () -> Unit = {}
) {
    Surface(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier
            .fillMaxSize()) {
            PageContentTablet(modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
                pages = pages,
                onPageSelected = onPageSelected,
                onPageLongClick = onPageLongClick,
                onDrawOnEmptyScreen = onDrawOnEmptyScreen,
                onChooseTemplate = onChooseTemplate
            )
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = isProcessing.value
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(100.dp),
                    strokeWidth = 6.dp
                )
            }
        }
    }
}

/**
 * Both previews rely on the defaults, an empty page list and no processing, so they render without
 * a view model.
 */
@Preview
@Composable
private fun DefaultPreview() {
    PageScreen()
}

@Preview
@Composable
private fun DefaultPreviewTablet() {
    PageScreenTablet()
}
