package com.telnelio.digitalplanner.draw.ui.panel

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.BrushSettingsState
import com.telnelio.digitalplanner.draw.ui.panel.brushtools.tablet.BrushDrawerSettingsComponent
import com.telnelio.digitalplanner.draw.ui.panel.empty.TemplatesDrawerScreenTablet
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickersScreenTablet
import com.telnelio.digitalplanner.draw.ui.panel.texttools.TextSettingsState
import com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet.TextDrawerSettingsComponent
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageState

/**
 * Renders the tablet tools bar with at most one settings drawer. All drawers share one
 * dismissState, so a drawer's swipe state carries over when another panel is selected.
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
    stickers: SnapshotStateList<List<Pair<String, Bitmap>>> = mutableStateListOf(),
    onStickerSelected: (Pair<String, Bitmap>, Boolean) -> Unit = { _, _ -> },
    onGalleryClicked: () -> Unit = {},
    onCloseSticker: () -> Unit = {},
    templates: State<EmptyPageState>,
    onSelectTemplate: (Pair<String, Long>, Boolean) -> Unit = { _, _ -> },
    aiParams: ToolsPanelParamsAi = ToolsPanelParamsAi(),
    showOffer: () -> Unit = {}
) {
    // Children of a Box are drawn in order, so the bar goes first and any open drawer is drawn
    // over it.
    Box {
        MainPanelComponent(
            modifier = Modifier.align(Alignment.BottomCenter),
            onPanelSelected = onPanelSelected,
            isEmptyPage = isEmptyPage,
            currentPanel = currentPanel
        )
        // Panel ids: 2 text, 3 brush, 4 stickers, 5 templates, 6 AI art
        when (currentPanel.value) {
            // Any panel value without a branch here, such as the preview's 1, shows only the bar.
            2 -> {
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

            3 -> {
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

            // The stickers and templates drawers use a fixed 266dp width and the full height. The
            // text and brush drawers size themselves and are only aligned to the start.
            4 -> {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        Box {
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

            5 -> {
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        Box {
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

            // The AI drawer sits on the right edge, so it is dismissed by swiping toward the end.
            // The other drawers sit on the left and are dismissed by swiping toward the start.
            6 -> {
                SwipeToDismiss(
                    state = dismissState,
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    directions = setOf(DismissDirection.StartToEnd),
                    background = {},
                    dismissContent = {
                        Box {
                            // The width is at least 266dp and at most half the screen width. For
                            // example, a 1280dp-wide screen caps it at 640dp.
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
                            // The dialogs come after the drawer in the same Box, so they are drawn
                            // above it.
                            AiResultResetDialog(
                                shouldShowResetDialog = aiParams.isShowingResetDialog,
                                onPositiveButtonClick = aiParams.onReset
                            )
                            AiArtLimitDialog(
                                modifier = Modifier.fillMaxWidth(0.35f),
                                shouldShowLimitDialog = aiParams.isShowingLimitDialog,
                                onUpgrade = aiParams.onBuyPremium
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Builds the bar items in this order: text, pen, stickers, templates (empty pages only), AI. This
 * gives four or five items. Each one selects its panel id.
 */
@Composable
private fun MainPanelComponent(
    modifier: Modifier = Modifier,
    onPanelSelected: (Int) -> Unit = {},
    isEmptyPage: Boolean,
    currentPanel: State<Int>,
) {
    // This reads currentPanel.value, so the list and its highlight colours are rebuilt whenever
    // the selected panel changes.
    val items = mutableListOf(
        Triple(R.drawable.icon_text, {
            onPanelSelected(2)
        }, if (currentPanel.value == 2) Colors.yellow else Color.White),
        Triple(R.drawable.icon_pen, {
            onPanelSelected(3)
        }, if (currentPanel.value == 3) Colors.yellow else Color.White),
        Triple(R.drawable.icon_sticker, {
            onPanelSelected(4)
        }, if (currentPanel.value == 4) Colors.yellow else Color.White)
    )
    // The templates entry appears only on an empty page. That puts it between stickers and AI.
    if (isEmptyPage) {
        items.add(
            Triple(R.drawable.icon_pages, {
                onPanelSelected(5)
            }, if (currentPanel.value == 5) Colors.yellow else Color.White),
        )
    }
    // The AI entry is always light blue and is never highlighted yellow, even when panel 6 is
    // open.
    items.add(
        Triple(R.drawable.icon_ai, {
            onPanelSelected(6)
        }, Colors.lightBlue)
    )
    // The bar takes half the width, is at least 64dp tall and is lifted 40dp from the bottom edge.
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
    // Starts at panel 1, which matches no drawer, so the preview shows only the bar.
    val currentPanel = remember { mutableIntStateOf(1) }
    val brushSettingsState = BrushSettingsState.mock()
    val templates = remember { mutableStateOf(EmptyPageState()) }
    ToolsPanelScreenDrawer(
        currentPanel = currentPanel,
        brushSettingsState = brushSettingsState,
        templates = templates
    )
}
