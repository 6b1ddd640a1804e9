/*
 * Hosts the drawing tools panel as a Compose view inside a parent fragment, sharing that parent's
 * ToolsViewModel. The fragment collects the view model's panel, text, shape and empty-page flows
 * and the store's purchase flow, then hands them to ToolsPanelScreen, which switches by panel id
 * between the main button bar, text settings and brush settings. Button taps come back through
 * onPanelSelected, which pushes a creation event to the view model and, for text and brush only,
 * also changes the current panel. Touches on the parent view and back presses both return an open
 * sub-panel to the main panel.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSettingsState
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsState
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.ToolsBottomBar
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSettingsScreen
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsComponent
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.fillMaxWidthIfCompactScreen
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@AndroidEntryPoint(Fragment::class)
class ToolsPanelFragment : Hilt_ToolsPanelFragment() {

    /**
     * Panel ids passed to onPanelSelected and stored as the current panel.
     */
    companion object {
        const val MAIN_PANEL = 1
        const val TEXT_PANEL = 2
        const val BRUSH_PANEL = 3
        /**
         * Of these ids, only MAIN_PANEL, TEXT_PANEL and BRUSH_PANEL are passed to updatePanel in
         * this file; the other three only trigger events, and ToolsPanelScreen draws nothing for
         * any id outside 1 to 3.
         */
        const val STICKERS_PANEL = 4
        const val EMPTY_PAGE_TEMPLATES_PANEL = 5
        const val AI_PANEL = 6
    }

    /**
     * Filled in by Hilt field injection when the fragment attaches. Its isPurchased flow decides
     * whether premium options in the text and brush screens are unlocked.
     */
    @Inject
    lateinit var storeInteractor: StoreInteractor
    /**
     * Scoped to the parent fragment so the parent and this panel read and write the same panel and
     * settings state. requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val toolsViewModel: ToolsViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Captured once when the view is created and used later by the brush lock callback to open
        // the offer screen.
        val navController = this.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                val currentPanelState = toolsViewModel.currentPanel.collectAsStateWithLifecycle()
                val paintingUIState = toolsViewModel.textState.collectAsStateWithLifecycle()
                val drawingUIState = toolsViewModel.shapeState.collectAsStateWithLifecycle()
                val isEmptyPageState = toolsViewModel.isEmptyPage.collectAsStateWithLifecycle()
                // Starts as false, so premium features show as locked until the store flow emits
                // its first value.
                val isEligibleState = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
                // Recomputed from the activity on each composition, so a resize or rotation
                // changes the width class passed to the main bar.
                val windowSizeClass = calculateWindowSizeClass(requireActivity())
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Text and brush settings objects are built from the collected state plus
                // callbacks into the view model. Brush onShowOffer navigates to the offer with the
                // place tag "locked_functional", and onDone sends the panel back to MAIN_PANEL.
                ToolsPanelScreen(
                    isPremiumAvailable = isEligibleState.value,
                    currentPanel = currentPanelState,
                    screenSize = windowSizeClass.widthSizeClass,
                    onPanelSelected = { position ->
                        when (position) {
                            MAIN_PANEL -> toolsViewModel.updatePanel(MAIN_PANEL)
                            TEXT_PANEL -> {
                                toolsViewModel.pushEvent(ToolsViewModel.Event.CreateText)
                                toolsViewModel.updatePanel(position)
                            }
                            BRUSH_PANEL -> {
                                toolsViewModel.pushEvent(ToolsViewModel.Event.CreateShape)
                                toolsViewModel.updatePanel(position)
                            }
                            // Stickers, empty-page templates and AI do not change the current
                            // panel, so the main bar stays on screen while their events are
                            // handled.
                            STICKERS_PANEL -> {
                                toolsViewModel.pushEvent(ToolsViewModel.Event.CreateSticker)
                            }
                            EMPTY_PAGE_TEMPLATES_PANEL -> {
                                toolsViewModel.pushEvent(ToolsViewModel.Event.CreateEmptyPageTemplates)
                            }
                            AI_PANEL -> {
                                toolsViewModel.pushEvent(ToolsViewModel.Event.CreateAiArt)
                            }
                        }
                    },
                    textSettingsState =
                        TextSettingsState.create(imm, toolsViewModel, paintingUIState),
                    brushSettingsState = BrushSettingsState.create(
                        drawingUIState,
                        toolsViewModel,
                        { navController.navigateToOffer(place = "locked_functional") },
                        { toolsViewModel.updatePanel(MAIN_PANEL) }),
                    isEmptyPage = isEmptyPageState.value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any touch that reaches the parent's view closes an open sub-panel and is consumed by
        // returning true. performClick is still called so accessibility click handling sees the
        // touch. If the parent has no view yet, no listener is set.
        requireParentFragment().view?.setOnTouchListener { v, _ ->
            toolsViewModel.updatePanel(MAIN_PANEL)
            v.performClick()
            true
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        // Because it is created enabled, it intercepts every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first returns an open sub-panel to the main panel, and only leaves the
                // parent screen when already on it.
                if (toolsViewModel.currentPanel.value != MAIN_PANEL) {
                    toolsViewModel.updatePanel(MAIN_PANEL)
                } else {
                    requireParentFragment().findNavController().navigateUp()
                }
            }
        })
    }

}

/**
 * Picks which panel content to show from the current panel id and forwards the prepared state and
 * callbacks. It stays stateless apart from reading currentPanel, which makes it usable from the
 * preview.
 */
@Composable
private fun ToolsPanelScreen(
    isPremiumAvailable: Boolean = false,
    currentPanel: State<Int>,
    screenSize: WindowWidthSizeClass,
    onPanelSelected: (Int) -> Unit = {},
    textSettingsState: TextSettingsState = TextSettingsState.mock(),
    brushSettingsState: BrushSettingsState,
    isEmptyPage: Boolean = false
) {
    // Animates between panels whenever the id changes, for example from 1 (main bar) to 3 (brush
    // settings). The lambda receives the target id, so outgoing content keeps rendering its own
    // panel during the transition.
    AnimatedContent(
        targetState = currentPanel.value,
        label = ""
    ) { panel ->
        when (panel) {
            ToolsPanelFragment.MAIN_PANEL -> MainPanelComponent(
                onPanelSelected = onPanelSelected,
                isEmptyPage = isEmptyPage,
                screenSize = screenSize
            )

            // The text screen reuses the brush state's onShowOffer, so a locked text option opens
            // the same offer route as a locked brush. Its onPanelSelected lets it switch panels
            // through the fragment's handler.
            ToolsPanelFragment.TEXT_PANEL -> TextSettingsComponent(
                isPremiumAvailable = isPremiumAvailable,
                inputManager = textSettingsState.inputMethodManager,
                textState = textSettingsState.textState,
                onTextChanged = textSettingsState.onTextChanged,
                onRotationChanged = textSettingsState.onRotationChanged,
                onFontSizeChanged = textSettingsState.onFontSizeChanged,
                onFontSelected = textSettingsState.onFontSelected,
                onTextColorSelected = textSettingsState.onTextColorSelected,
                onBackgroundColorSelected = textSettingsState.onBackgroundColorSelected,
                onBoldClicked = textSettingsState.onBoldClicked,
                onItalicClicked = textSettingsState.onItalicClicked,
                onUnderlineClicked = textSettingsState.onUnderlineClicked,
                onStrikeThrough = textSettingsState.onStrikethroughClicked,
                onKerningChanged = textSettingsState.onKerningChanged,
                onInterlineChanged = textSettingsState.onInterlineChanged,
                onShowOffer = brushSettingsState.onShowOffer,
                onPanelSelected = onPanelSelected
            )

            // onDone comes from the fragment and returns to MAIN_PANEL, which makes
            // AnimatedContent animate back to the button bar.
            ToolsPanelFragment.BRUSH_PANEL -> BrushSettingsScreen(
                isPremiumAvailable = isPremiumAvailable,
                brushSettings = brushSettingsState.brushSettings,
                onBrushSelected = brushSettingsState.onBrushSelected,
                onBrushSizeChanged = brushSettingsState.onBrushSizeChanged,
                onBrushAlphaChanged = brushSettingsState.onBrushAlphaChanged,
                onColorSelected = brushSettingsState.onColorSelected,
                onShowOffer = brushSettingsState.onShowOffer,
                onDone = brushSettingsState.onDone
            )

            else -> {}
        }
    }
}

/**
 * Builds the main bottom bar as a list of (icon, click action, tint) triples, each of which calls
 * onPanelSelected with its panel id.
 */
@Composable
private fun MainPanelComponent(
    onPanelSelected: (Int) -> Unit = {},
    isEmptyPage: Boolean,
    screenSize: WindowWidthSizeClass
) {
    val buttons = mutableListOf(
        Triple(R.drawable.icon_text, { onPanelSelected(ToolsPanelFragment.TEXT_PANEL) }, Color.White),
        Triple(R.drawable.icon_pen, { onPanelSelected(ToolsPanelFragment.BRUSH_PANEL) }, Color.White),
        Triple(R.drawable.icon_sticker, { onPanelSelected(ToolsPanelFragment.STICKERS_PANEL) }, Color.White),
    )

    // The pages button is only offered on an empty page. That gives five buttons in order text,
    // pen, sticker, pages, AI, or four without pages.
    if (isEmptyPage)
        buttons.add(
            Triple(R.drawable.icon_pages, { onPanelSelected(ToolsPanelFragment.EMPTY_PAGE_TEMPLATES_PANEL) }, Color.White),
        )

    // Added last so AI is always the final button. Its light blue tint sets it apart from the
    // white ones.
    buttons.add(Triple(R.drawable.icon_ai, { onPanelSelected(ToolsPanelFragment.AI_PANEL) }, Colors.lightBlue))

    ToolsBottomBar(
        modifier = Modifier
            .fillMaxWidthIfCompactScreen(screenSize, 0.85f)
            .heightIn(min = 64.dp)
            .padding(bottom = 32.dp),
        elements = buttons
    )
}

/**
 * Shows the main panel (id 1) on a compact screen with four buttons, since isEmptyPage is false.
 * It relies on the default mock text state and a default ShapeSettings for the brush state.
 */
@Preview
@Composable
private fun Preview() {
    ToolsPanelScreen(
        currentPanel = remember { mutableIntStateOf(1) },
        screenSize = WindowWidthSizeClass.Compact,
        brushSettingsState = BrushSettingsState(remember { mutableStateOf(ShapeSettings()) }),
        isEmptyPage = false
    )
}
