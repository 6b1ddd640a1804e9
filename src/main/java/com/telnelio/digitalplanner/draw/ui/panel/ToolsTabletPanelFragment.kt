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

@AndroidEntryPoint(Fragment::class)
class ToolsTabletPanelFragment : Hilt_ToolsTabletPanelFragment() {

    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * Shared view models are scoped to the parent fragment, so their state is common with the
     * parent and survives this panel's view being rebuilt.
     */
    private val toolsViewModel by viewModels<ToolsViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val templateViewModel by viewModels<EmptyPageChooseViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val aiViewModel by viewModels<AiArtViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val stickerViewModel by viewModels<StickerViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Lazy because requireContext() needs an attached fragment. Going over the limit emits on
     * limitExceed, which the collector in onViewCreated turns into the limit dialog.
     */
    private val aiArtLimitManager by lazy { AiArtLimitManager(requireContext(), storeInteractor) { toolsViewModel.limitExceed.tryEmit(true) } }
    /**
     * Kept outside the composition so the limitExceed collector and the AI panel both read and
     * write the same flag.
     */
    private val showingLimitDialog = mutableStateOf<Boolean>(false)

    /**
     * The result is ignored. The launcher only has to be registered while the fragment is being
     * created, so downloadImage can hand it on.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val currentPanel = toolsViewModel.currentPanel.collectAsStateWithLifecycle()
            val textState = toolsViewModel.textState.collectAsStateWithLifecycle()
            val shapeState = toolsViewModel.shapeState.collectAsStateWithLifecycle()
            val isEmptyPage by toolsViewModel.isEmptyPage().collectAsStateWithLifecycle()
            val isPurchased by storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
            val templates = templateViewModel.choosePageTemplateState.collectAsStateWithLifecycle()

            val dismissState = rememberDismissState()
            val isOfferShown = remember { mutableStateOf(false) }

            val isLimited = aiArtLimitManager.isLimited().collectAsState(initial = false)

            // A swipe in either direction closes the current panel. The state is reset so the next
            // swipe is detected again.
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
            val aiArtTips = aiViewModel.getTips(requireContext())
            val image = aiViewModel.result
            val favorites = aiViewModel.favorites
            val remainingCreations = aiArtLimitManager.tries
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
                { if (!isLimited.value) generateImage(it) },
                aiViewModel::updateSelectedTab,
                aiViewModel::addAiArtFavorite,
                ::selectAsASticker,
                aiViewModel::removeAiArtFavorite,
                ::downloadImage,
                aiViewModel::updateSearchQuery,
                remember(isOfferShown) { { isOfferShown.value = true } },
                isOfferShown,
                aiViewModel::clearResult,
                showingLimitDialog,
                ::showOffer
            )

            val textSettings = TextSettingsState.create(
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager,
                toolsViewModel,
                textState
            )

            ToolsPanelScreenDrawer(
                isPurchased,
                currentPanel,
                { panel -> toolsViewModel.updatePanel(if (currentPanel.value == panel) MAIN_PANEL else panel) },
                dismissState,
                textSettings,
                BrushSettingsState.create(shapeState,
                    toolsViewModel,
                    onShapesClick = { findNavController().navigate(ToolsPanelFragmentDirections.toolsPanelToShapes()) },
                    onEraseAll = { toolsViewModel.clear.tryEmit(Unit) }),
                isEmptyPage,
                stickerViewModel.stickers,
                { sticker, isPremium ->
                    if (isPurchased || !isPremium) toolsViewModel.onStickerSelect(sticker) else showOffer()
                },
                { findNavController().navigate(ToolsPanelFragmentDirections.toolsPanelToStickerStore()) },
                { toolsViewModel.updatePanel(MAIN_PANEL) },
                templates,
                ::onSelectTemplate,
                aiPanelParams,
                ::showOffer
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        aiViewModel.loadFavorites()
        // Touching the parent's view closes any open panel. Returning true consumes the touch, so
        // performClick() is called to keep the click reachable for accessibility.
        requireParentFragment().view?.setOnTouchListener { v, _ ->
            toolsViewModel.updatePanel(MAIN_PANEL)
            v.performClick()
            true
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back first closes
        // an open panel; only from MAIN_PANEL does it leave the parent screen.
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

        lifecycleScope.launch {
            // Collects only while the view is at least STARTED, so the dialog flag is not set
            // while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toolsViewModel.limitExceed.collect { showingLimitDialog.value = true }
            }
        }
    }

    private fun generateImage(description: String) {
        // Without a connection nothing is generated and no try is used; a dialog is shown instead.
        if (requireContext().isInternetAvailable()) {
            aiViewModel.generate(description, aiArtLimitManager)
        } else Dialogs.internetConnection(requireContext()).show()
    }

    private fun downloadImage(image: AiImage) {
        // Uses the in-memory bitmap when present; otherwise the image is decoded from its file
        // path.
        val scaledBitmap = image.tempImage ?: BitmapFactory.decodeFile(image.path)
        val activity = requireActivity()
        scaledBitmap.downloadToGalleryWithPermission(activity, storagePermissionLauncher)
    }

    private fun selectAsASticker(image: AiImage) {
        // Hands the image path to whoever listens for this request key.
        setFragmentResult(
            "ai_art_request_key",
            bundleOf("ai_image_as_sticker" to image.path)
        )
    }

    private fun showOffer() {
        // With no parent fragment the offer is silently not shown.
        val controller = parentFragment?.findNavController() ?: return
        controller.navigateToOffer(place = "locked_functional")
    }

    /**
     * first is the background path and second the background id. Locked templates open the offer
     * instead of changing the page.
     */
    private fun onSelectTemplate(pageTemplate: Pair<String, Long>, isAvailable: Boolean) {
        if (isAvailable) {
            templateViewModel.updatePage(
                Page(
                    backgroundId = pageTemplate.second,
                    backgroundPath = pageTemplate.first,
                    thumbnailPath = "",
                    storageTime = System.currentTimeMillis()
                )
            )
            toolsViewModel.updatePanel(MAIN_PANEL)
        } else {
            showOffer()
        }
    }

    /**
     * Values held by currentPanel; MAIN_PANEL is what every close action in this fragment returns
     * to.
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
