package com.telnelio.digitalplanner.draw.ui.panel

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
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

@AndroidEntryPoint(Fragment::class)
class ToolsPanelFragment : Hilt_ToolsPanelFragment() {

    /**
     * Panel ids passed to onToolsItemClicked and stored as the current panel.
     */
    companion object {
        const val MAIN_PANEL = 1
        const val TEXT_PANEL = 2
        const val BRUSH_PANEL = 3
        const val STICKERS_PANEL = 4
        const val EMPTY_PAGE_TEMPLATES_PANEL = 5
        const val AI_PANEL = 6
    }

    @Inject
    lateinit var storeInteractor: StoreInteractor
    /**
     * Scoped to the parent fragment, so the parent and this panel share one ToolsViewModel
     * instance.
     */
    private val toolsViewModel: ToolsViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        val navController = this.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                val currentPanelState = toolsViewModel.currentPanel.collectAsStateWithLifecycle()
                val paintingUIState = toolsViewModel.textState.collectAsStateWithLifecycle()
                val drawingUIState = toolsViewModel.shapeState.collectAsStateWithLifecycle()
                val isEmptyPageState = toolsViewModel.isEmptyPage.collectAsStateWithLifecycle()
                // Shows as not purchased (false) until the store flow emits its first value.
                val isEligibleState = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
                val windowSizeClass = calculateWindowSizeClass(requireActivity())
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ToolsPanelScreen(
                    isEligible = isEligibleState.value,
                    currentPanelState = currentPanelState,
                    widthSizeClass = windowSizeClass.widthSizeClass,
                    onToolsItemClicked = { position ->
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
                            // Stickers, empty-page templates and AI only push an event. The
                            // current panel stays unchanged.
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
                    isEmpty = isEmptyPageState.value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any touch on the parent's view collapses the panel back to the main tools. Returning
        // true consumes the event, and performClick keeps the touch reported as a click for
        // accessibility.
        requireParentFragment().view?.setOnTouchListener { v, _ ->
            toolsViewModel.updatePanel(MAIN_PANEL)
            v.performClick()
            true
        }
        // The callback is bound to viewLifecycleOwner, so it is removed with this view. It is
        // created enabled, so back presses are always intercepted while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The literal 1 equals MAIN_PANEL. Back first returns an open sub-panel to the
                // main panel, and only leaves the parent screen when already on it.
                if (toolsViewModel.currentPanel.value != 1) {
                    toolsViewModel.updatePanel(MAIN_PANEL)
                } else {
                    requireParentFragment().findNavController().navigateUp()
                }
            }
        })
    }

}
