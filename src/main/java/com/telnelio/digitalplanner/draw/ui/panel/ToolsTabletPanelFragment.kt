/*
 * Hosts the tablet drawing tools as a Compose UI inside a Fragment: a bottom bar of tool buttons
 * plus at most one side drawer (text, brush, stickers, page templates or AI art), chosen by the
 * integer panel id in ToolsViewModel.currentPanel. All view models are scoped to the parent
 * fragment, so the panel and its parent share the same instances. onCreateView collects their
 * state and wraps fragment callbacks into handler objects that are passed to
 * ToolsPanelScreenDrawer. Swiping a drawer away, touching the parent's view or pressing back sets
 * the panel to MAIN_PANEL, which closes the drawer.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.telnelio.digitalplanner.draw.ui.panel

import androidx.fragment.app.Fragment
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.DismissDirection
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtLimitManager
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSettingsState
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickerViewModel
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsState
import com.telnelio.digitalplannerapp.common.utils.Dialogs
import com.telnelio.digitalplannerapp.common.utils.downloadToGalleryWithPermission
import com.telnelio.digitalplannerapp.common.utils.isInternetAvailable
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseViewModel
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.ToolsBottomBar
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtLimitDialog
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiDrawerScreenTablet
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiResultResetDialog
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.tablet.BrushDrawerSettingsComponent
import com.telnelio.digitalplanner.draw.ui.panel.empty.TemplatesDrawerScreenTablet
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickersScreenTablet
import com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet.TextDrawerSettingsComponent
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageState

/**
 * Hilt injects storeInteractor when the fragment attaches, so it is not available in field
 * initializers. This is why aiArtLimitManager is lazy and is only read from the view code.
 */
@AndroidEntryPoint(Fragment::class)
class ToolsTabletPanelFragment : Hilt_ToolsTabletPanelFragment() {

    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * requireParentFragment() throws if this fragment is not a child fragment. It runs on first
     * access of the delegate, not at construction.
     */
    internal val toolsViewModel by viewModels<ToolsViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    internal val templateViewModel by viewModels<EmptyPageChooseViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val aiViewModel by viewModels<AiArtViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val stickerViewModel by viewModels<StickerViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Lazy because requireContext() needs an attached fragment. Going over the limit opens the
     * limit dialog through showingLimitDialog.
     */
    internal val aiArtLimitManager by lazy { AiArtLimitManager(requireContext(), storeInteractor, ShowLimitDialogAction(this)) }
    /**
     * Kept outside the composition so the limit manager and the AI panel both read and write the
     * same flag.
     */
    internal val showingLimitDialog = mutableStateOf<Boolean>(false)

    /**
     * registerForActivityResult has to be called before the fragment is created, so it is a field
     * initializer. The launcher is passed to downloadToGalleryWithPermission, and this empty
     * callback takes no action on the grant result.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This block runs again on every recomposition. Everything computed in it that is not
        // wrapped in remember is rebuilt each time.
        setContent {
            val currentPanel = toolsViewModel.currentPanel.collectAsStateWithLifecycle()
            val textState = toolsViewModel.textState.collectAsStateWithLifecycle()
            val shapeState = toolsViewModel.shapeState.collectAsStateWithLifecycle()
            val isEmptyPage by toolsViewModel.isEmptyPage.collectAsStateWithLifecycle()
            // Starts as false, so premium features are treated as locked until the store emits a
            // value.
            val isPurchased = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
            val templates = templateViewModel.choosePageTemplateState.collectAsStateWithLifecycle()

            val dismissState = rememberDismissState()
            val showingResetDialog = remember { mutableStateOf(false) }

            // Starts as false, so AI generation counts as not limited until the limit flow emits.
            val isLimited = aiArtLimitManager.isLimited().collectAsState(initial = false)

            // The same dismissState is shared by every drawer. After a swipe in either direction
            // the panel goes back to MAIN_PANEL. The LaunchedEffect then resets the state so the
            // next drawer opened with it does not start out already dismissed.
            if (dismissState.isDismissed(DismissDirection.StartToEnd)
                || dismissState.isDismissed(DismissDirection.EndToStart)
            ) {
                toolsViewModel.updatePanel(MAIN_PANEL)
                LaunchedEffect(dismissState) {
                    dismissState.reset()
                }
            }

            val isGenerating = aiViewModel.isGenerating
            val description = aiViewModel.description
            val selectedTab = aiViewModel.selectedTab
            val progress = aiViewModel.progress
            // getTips is called again with the fragment's context on every recomposition.
            val aiArtTips = aiViewModel.getTips(requireContext())
            val image = aiViewModel.result
            val favorites = aiViewModel.favorites
            val remainingCreations = aiArtLimitManager.tries
            val fragment = this@ToolsTabletPanelFragment
            // The arguments are positional, so their order must match the constructor of
            // ToolsPanelParamsAi. The limit manager supplies remainingCreations and the isLimited
            // state, and the fragment supplies showOffer, downloadImage and selectAsASticker.
            val aiPanelParams = ToolsPanelParamsAi(
                isLimited,
                remainingCreations,
                isGenerating,
                selectedTab,
                description,
                progress,
                image,
                favorites,
                aiArtTips,
                ::showOffer,
                AiPromptHandler(isLimited, fragment),
                aiViewModel::aiGenerationResultClick,
                aiViewModel::onLike,
                ::downloadImage,
                aiViewModel::onEdit,
                ::selectAsASticker,
                aiViewModel::deleteFromFavorites,
                remember(showingResetDialog) { ShowResetDialogAction(showingResetDialog) },
                showingResetDialog,
                aiViewModel::resetGenerationResult,
                showingLimitDialog,
                ::showOffer
            )

            // The InputMethodManager comes from the activity, so the text settings can control the
            // soft keyboard.
            val textSettings = TextSettingsState.create(
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager,
                toolsViewModel,
                textState
            )

            // The handler objects receive the fragment itself and are rebuilt on each
            // recomposition, like the brush state created inline here.
            ToolsPanelScreenDrawer(
                isPurchased.value,
                currentPanel,
                PanelSelectionHandler(currentPanel, fragment),
                dismissState,
                textSettings,
                BrushSettingsState.create(shapeState, toolsViewModel, ::showOffer, UpdatePanelOneFallback(fragment)),
                isEmptyPage,
                stickerViewModel.stickers,
                StickerSelectionHandler(isPurchased, fragment),
                GalleryResultHandler(fragment),
                UpdatePanelOneAction(fragment),
                templates,
                SelectTemplateHandler(fragment),
                aiPanelParams,
                ::showOffer
            )
        }
    }

    /**
     * Favorites are loaded again every time the view is created, for example after returning from
     * the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        aiViewModel.loadFavorites()
        // Any touch that reaches the parent fragment's root view closes the open drawer. Returning
        // true consumes the event, and performClick keeps accessibility click handling consistent
        // for a custom touch listener.
        requireParentFragment().view?.setOnTouchListener { v, _ ->
            toolsViewModel.updatePanel(MAIN_PANEL)
            v.performClick()
            true
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it
        // is created enabled, it takes every back press: the first press closes an open drawer,
        // and a press on MAIN_PANEL navigates up from the parent fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (toolsViewModel.currentPanel.value != MAIN_PANEL) {
                        toolsViewModel.updatePanel(MAIN_PANEL)
                    } else {
                        requireParentFragment().findNavController().navigateUp()
                    }
                }
            }
        )

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on the next start.
        lifecycleScope.launch {
            // Collects only while the view is at least STARTED; a saved template reloads the
            // templates and the page.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectChoosePageTemplateState()
            }
        }
    }

    /**
     * Connectivity is checked when the call is made. With no connection, the internet dialog is
     * shown and the view model is not called.
     */
    internal fun generateImage(description: String) {
        if (isInternetAvailable(requireContext())) {
            aiViewModel.generate(description, aiArtLimitManager)
        } else Dialogs.internetConnection(requireContext()).show()
    }

    /**
     * An in-memory tempImage is used when present; otherwise the bitmap is decoded from the file
     * at image.path.
     */
    internal fun downloadImage(image: AiImage) {
        val scaledBitmap = image.tempImage ?: BitmapFactory.decodeFile(image.path)
        val activity = requireActivity()
        scaledBitmap.downloadToGalleryWithPermission(activity, storagePermissionLauncher)
    }

    /**
     * Only the file path is sent, under this request key, through the parent fragment manager. A
     * listener registered there with the same key receives it, so the image must already be stored
     * at that path.
     */
    internal fun selectAsASticker(image: AiImage) {
        setFragmentResult(
            "ai_art_request_key",
            bundleOf("ai_image_as_sticker" to image.path)
        )
    }

    /**
     * Uses the parent's NavController and does nothing when there is no parent fragment.
     */
    internal fun showOffer() {
        val controller = parentFragment?.findNavController() ?: return
        controller.navigateToOffer(place = "locked_functional")
    }

    /**
     * first is the template path and second the page id. Locked templates open the offer instead
     * of changing the page.
     */
    internal fun onSelectTemplate(pageTemplate: Pair<String, Long>, isAvailable: Boolean) {
        // For example, the pair ("t.png", 42) builds a Page with id 42 and template "t.png", an
        // empty miniature, the current time, and the journal of the page currently in the template
        // state (null when that state has no page). The drawer then closes.
        if (isAvailable) {
            templateViewModel.updatePage(
                Page(
                    id = pageTemplate.second,
                    pageTemplateUri = pageTemplate.first,
                    miniatureImageSrc = "",
                    lastUpdateTime = System.currentTimeMillis(),
                    journalId = templateViewModel.choosePageTemplateState.value.page?.journalId
                )
            )
            toolsViewModel.updatePanel(MAIN_PANEL)
        } else {
            showOffer()
        }
    }

    /**
     * Ids written to ToolsViewModel.currentPanel. MAIN_PANEL means no drawer is open, and any id
     * without a branch in ToolsPanelScreenDrawer shows only the bottom bar.
     */
    companion object {
        const val MAIN_PANEL = 1
        const val TEXT_PANEL = 2
        const val BRUSH_PANEL = 3
        const val STICKERS_PANEL = 4
        const val EMPTY_PAGE_TEMPLATES_PANEL = 5
        const val AI_PANEL = 6
    }
}

/**
 * Stacks the tool bar at the bottom centre with the drawer for currentPanel drawn over it.
 * Defaults let the preview call it with only the required states. Dismiss handling stays with the
 * caller, which watches dismissState.
 */
@Composable
fun ToolsPanelScreenDrawer(
    isPremiumAvailable: Boolean = false,
    currentPanel: State<Int>,
    onPanelSelected: (Int) -> Unit = {},
    dismissState: DismissState = DismissState(DismissValue.Default),
    textSettingsState: TextSettingsState = TextSettingsState.mock(),
    brushSettingsState: BrushSettingsState,
    isEmptyPage: Boolean = false,
    stickers: SnapshotStateList<List<Pair<String, Bitmap?>>> = mutableStateListOf(),
    onStickerSelected: (Pair<String, Bitmap?>, Boolean) -> Unit = { _, _ -> },
    onGalleryClicked: () -> Unit = {},
    onCloseSticker: () -> Unit = {},
    templates: State<EmptyPageState>,
    onSelectTemplate: (Pair<String, Long>, Boolean) -> Unit = { _, _ -> },
    aiParams: ToolsPanelParamsAi = ToolsPanelParamsAi(),
    showOffer: () -> Unit = {}
) {
    // Box draws its children in order, so the drawer chosen below is drawn above the tool bar.
    Box {
        MainPanelComponent(
            modifier = Modifier.align(Alignment.BottomCenter),
            onPanelSelected = onPanelSelected,
            isEmptyPage = isEmptyPage,
            currentPanel = currentPanel
        )
        // Panel ids: 2 text, 3 brush, 4 stickers, 5 templates, 6 AI art
        when (currentPanel.value) {
            // The text, brush, stickers and templates drawers start at the leading edge and only
            // swipe away end-to-start.
            ToolsTabletPanelFragment.TEXT_PANEL -> {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        Box {
                            TextDrawerSettingsComponent(
                                Modifier
                                    .align(Alignment.CenterStart)
                                    .background(Color.White),
                                textSettingsState, isPremiumAvailable, showOffer
                            )
                        }
                    }
                )
            }

            ToolsTabletPanelFragment.BRUSH_PANEL -> {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        Box {
                            BrushDrawerSettingsComponent(
                                Modifier
                                    .align(Alignment.CenterStart)
                                    .background(Color.White),
                                isPremiumAvailable,
                                brushSettingsState.brushSettings,
                                brushSettingsState.onBrushSelected,
                                brushSettingsState.onBrushSizeChanged,
                                brushSettingsState.onBrushAlphaChanged,
                                brushSettingsState.onColorSelected,
                                showOffer
                            )
                        }
                    }
                )
            }

            ToolsTabletPanelFragment.STICKERS_PANEL -> {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        Box {
                            // The sticker drawer has a fixed width of 266dp and fills the full
                            // height.
                            StickersScreenTablet(
                                Modifier
                                    .background(Color.White)
                                    .fillMaxHeight()
                                    .width(266.dp),
                                isPremiumAvailable, stickers, onStickerSelected, onGalleryClicked, onCloseSticker
                            )
                        }
                    }
                )
            }

            ToolsTabletPanelFragment.EMPTY_PAGE_TEMPLATES_PANEL -> {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        Box {
                            // Receives the full template state, so the drawer reacts to updates
                            // from collectChoosePageTemplateState.
                            TemplatesDrawerScreenTablet(
                                Modifier
                                    .fillMaxHeight()
                                    .width(266.dp)
                                    .background(Color.White),
                                isPremiumAvailable,
                                onSelectTemplate,
                                templates
                            )
                        }
                    }
                )
            }

            // The AI drawer sits at the trailing edge, so it swipes away start-to-end instead.
            ToolsTabletPanelFragment.AI_PANEL -> {
                SwipeToDismiss(
                    state = dismissState,
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    directions = setOf(DismissDirection.StartToEnd),
                    background = {},
                    dismissContent = {
                        Box {
                            // The width may grow from 266dp up to half the screen width. For
                            // example, a screenWidthDp of 1280 allows up to 640dp.
                            AiDrawerScreenTablet(
                                Modifier
                                    .background(Color.White)
                                    .widthIn(
                                        min = 266.dp,
                                        max = (LocalConfiguration.current.screenWidthDp / 2).dp
                                    )
                                    .fillMaxHeight(),
                                aiParams
                            )
                            // Both dialogs are placed inside the AI drawer, so they can only
                            // appear while the AI panel is open. Their visibility comes from
                            // states held outside the composable.
                            AiResultResetDialog(
                                isShowing = aiParams.isShowingResetDialog,
                                onReset = aiParams.onReset
                            )
                            // The limit dialog reads the fragment-level showingLimitDialog that
                            // the limit manager also sets.
                            AiArtLimitDialog(
                                modifier = Modifier.fillMaxWidth(0.35f),
                                isShowing = aiParams.isShowingLimitDialog,
                                onBuyPremium = aiParams.onBuyPremium
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Builds (icon, click action, tint) triples for ToolsBottomBar. A button is tinted yellow while
 * its panel is current and white otherwise.
 */
@Composable
private fun MainPanelComponent(
    modifier: Modifier = Modifier,
    onPanelSelected: (Int) -> Unit = {},
    isEmptyPage: Boolean,
    currentPanel: State<Int>,
) {
    // Built fresh on each recomposition, so the tints follow currentPanel.value. The order is
    // text, brush, stickers, then pages when shown, then AI, giving 4 or 5 buttons.
    val items = mutableListOf(
        Triple(R.drawable.icon_text, {
            onPanelSelected(ToolsTabletPanelFragment.TEXT_PANEL)
        }, if (currentPanel.value == ToolsTabletPanelFragment.TEXT_PANEL) Colors.yellow else Color.White),
        Triple(R.drawable.icon_pen, {
            onPanelSelected(ToolsTabletPanelFragment.BRUSH_PANEL)
        }, if (currentPanel.value == ToolsTabletPanelFragment.BRUSH_PANEL) Colors.yellow else Color.White),
        Triple(R.drawable.icon_sticker, {
            onPanelSelected(ToolsTabletPanelFragment.STICKERS_PANEL)
        }, if (currentPanel.value == ToolsTabletPanelFragment.STICKERS_PANEL) Colors.yellow else Color.White)
    )
    // The templates button appears only for an empty page.
    if (isEmptyPage) {
        items.add(
            Triple(R.drawable.icon_pages, {
                onPanelSelected(ToolsTabletPanelFragment.EMPTY_PAGE_TEMPLATES_PANEL)
            }, if (currentPanel.value == ToolsTabletPanelFragment.EMPTY_PAGE_TEMPLATES_PANEL) Colors.yellow else Color.White),
        )
    }
    // The AI button is always light blue, whether or not its panel is selected.
    items.add(
        Triple(R.drawable.icon_ai, {
            onPanelSelected(ToolsTabletPanelFragment.AI_PANEL)
        }, Colors.lightBlue)
    )
    // The bar takes half the available width, is at least 64dp tall, and has 40dp of bottom
    // padding.
    ToolsBottomBar(
        modifier
            .heightIn(min = 64.dp)
            .fillMaxWidth(0.5f)
            .padding(bottom = 40.dp), items
    )
}

@Preview
@Composable
private fun Preview() {
    // Panel 1 is MAIN_PANEL, so the preview shows only the tool bar with no drawer.
    val currentPanel = remember { mutableIntStateOf(1) }
    val brushSettingsState = BrushSettingsState.mock()
    val templates = remember { mutableStateOf(EmptyPageState()) }
    ToolsPanelScreenDrawer(
        currentPanel = currentPanel,
        brushSettingsState = brushSettingsState,
        templates = templates
    )
}
