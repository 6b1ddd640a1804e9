/*
 * Draws the tablet AI art panel from one ToolsPanelParamsAi holder, switching between a progress
 * loader and the interactive panel. Observable values in params (isProcessing, generationProgress,
 * selectedTab, isLimited, attempts) and the generationResult collection decide what is shown, and
 * user actions go back out through the callbacks params carries. The interactive panel stacks a
 * header with an optional attempts chip, a two-tab row that writes selectedTab itself, and a body
 * chosen by tab and by whether results exist. Nothing is held here beyond animation and scroll
 * state.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telnelio.digitalplanner.draw.ui.panel.ToolsPanelParamsAi
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.feature.draw.R
import com.telnelio.digitalplannerapp.core.common.R as commonR
import kotlin.math.roundToInt

/**
 * The opt-in is required because Material's Chip, used for the attempts counter, is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AiDrawerScreenTablet(
    modifier: Modifier = Modifier,
    params: ToolsPanelParamsAi = ToolsPanelParamsAi()
) {
    // Only this Surface receives the caller's modifier; everything inside fills whatever size the
    // Surface is given.
    Surface(modifier = modifier) {
        // The shown percentage trails the real progress: after a change it waits 1000 ms, then
        // moves over 3000 ms, so a jump from 0 to 50 keeps the label at 0 for a second before it
        // climbs.
        val progressAnim = animateFloatAsState(
            params.generationProgress.value,
            label = "",
            animationSpec = tween(durationMillis = 3000, delayMillis = 1000)
        )

        // The loader stays while processing, or while the animated value is between 1 and 99 and
        // the real progress is not 0. For example, if processing ends with progress at 100 while
        // the animation reads 40, the loader remains until the animation passes 99. A reset of
        // progress to 0 drops the loader at once, even mid-animation.
        AnimatedContent(targetState = params.isProcessing.value || (progressAnim.value in (1f..99f) && params.generationProgress.value != 0f), label = "") { targetState ->
            if (targetState) {
                // The composition is read through a delegate, so this branch recomposes once the
                // raw resource has been loaded.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Int.MAX_VALUE iterations keep the animation looping for as long as the
                        // loader branch is shown.
                        LottieAnimation(
                            modifier = Modifier.size(70.dp),
                            composition = composition,
                            iterations = Int.MAX_VALUE
                        )

                        // The animated float is rounded for display, so 42.6 appears as "43%".
                        Text(
                            text = stringResource(commonR.string.ai_generating_loader) + " ${progressAnim.value.roundToInt()}%",
                            lineHeight = 24.sp,
                            fontFamily = Fonts.raleWaySemiBold,
                            fontSize = 16.sp,
                            letterSpacing = 0.14.sp
                        )
                    }
                }
            } else {
                // The vertical scroll lets the header, tabs and body stay reachable when they are
                // taller than the panel.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title changes to the results wording once generationResult has any
                    // entries; the trailing block supplies the header's end content.
                    BottomSheetHeader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp),
                        stringResource(if (params.generationResult.isEmpty()) commonR.string.ai_art_generation else commonR.string.ai_results),
                        false,
                        false
                    ) {
                        // The chip appears only when isLimited is true, and tapping it calls
                        // onAttemptsClick.
                        if (params.isLimited.value) {
                            Chip(
                                onClick = params.onAttemptsClick,
                                modifier = Modifier.padding(end = 12.dp),
                                shape = RoundedCornerShape(8.dp),
                                colors = ChipDefaults.chipColors(
                                    backgroundColor = Colors.lightBlue,
                                    contentColor = Color.Black
                                )
                            ) {
                                // The denominator is fixed at 3, so attempts of 2 reads "2/3"
                                // followed by the requests label.
                                Text(
                                    text = "${params.attempts.value}/3 ${stringResource(commonR.string.ai_requests)}",
                                    lineHeight = 14.sp,
                                    fontFamily = Fonts.raleWaySemiBold,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }

                    // The indicator follows selectedTab, and each button writes 0 or 1 into that
                    // same state, which also drives the body below.
                    TabRow(
                        selectedTabIndex = params.selectedTab.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp)
                            .padding(horizontal = 44.dp),
                        backgroundColor = Color.Transparent,
                        contentColor = Colors.yellow
                    ) {
                        TextButton(
                            onClick = { params.selectedTab.value = 0 },
                            content = {
                                Text(
                                    stringResource(id = commonR.string.ai_generate),
                                    lineHeight = 16.sp,
                                    fontFamily = Fonts.raleWaySemiBold,
                                    fontSize = 12.sp
                                )
                            }
                        )

                        TextButton(
                            onClick = { params.selectedTab.value = 1 },
                            content = {
                                Text(
                                    stringResource(id = commonR.string.ai_favorites),
                                    lineHeight = 16.sp,
                                    fontFamily = Fonts.raleWaySemiBold,
                                    fontSize = 12.sp
                                )
                            }
                        )
                    }

                    // The animated body switch is keyed on selectedTab; any value other than 0 or
                    // 1 matches no branch and leaves the area empty.
                    AnimatedContent(
                        targetState = params.selectedTab.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        label = ""
                    ) { selectedTab ->
                        when (selectedTab) {
                            0 -> {
                                // This local modifier shadows the function parameter and applies
                                // only to the nested AnimatedContent.
                                val modifier = Modifier.fillMaxWidth()

                                // With no results, the prompt body is shown with description, tips
                                // and onGenerate. Otherwise the results body receives the reset,
                                // image-click, like and download callbacks, and switching between
                                // these two bodies is animated.
                                AnimatedContent(targetState = params.generationResult.isEmpty(), modifier = modifier, label = "") { targetState ->
                                    if (targetState) {
                                        AiArtBody(modifier = Modifier.fillMaxWidth(), params.description, params.tips, params.onGenerate)
                                    } else {
                                        AiGenerationResultBody(
                                            modifier = Modifier.fillMaxWidth(),
                                            params.generationResult,
                                            params.onResetGenerationResult,
                                            params.onAiGenerationResultImageClick,
                                            params.onLike,
                                            params.onDownload
                                        )
                                    }
                                }
                            }

                            1 -> {
                                // The favorites tab passes through the edit, delete and select
                                // callbacks without inspecting them.
                                FavoritesBody(
                                    modifier = Modifier.fillMaxWidth(),
                                    params.favorites,
                                    params.onEdit,
                                    params.onDelete,
                                    params.onSelectFromFavorites
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
