/*
 * Renders the AI art bottom sheet from state and callbacks the caller owns. While loading, it
 * shows a looping Lottie animation with a rounded progress percentage. Otherwise it shows a
 * scrollable column with a header, a two-tab row and an animated switch between the generation
 * page and the favorites page. The header's title depends on whether results exist, and it has an
 * optional link for more requests and a badge with the attempts count. The tabs write selectedTab,
 * and both the tab row and the page switch read it, so one value keeps the indicator and the shown
 * page in step.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.digitalplannerapp.feature.draw.R
import com.telnelio.digitalplannerapp.core.common.R as CommonR

import kotlin.math.roundToInt

/**
 * Holds no state of its own: every value is a Compose state holder or list owned by the caller,
 * and each lambda is passed straight through, so the caller handles every user action. These
 * holders are read inside invoke, so changes to them recompose only the parts that read them.
 */
internal class AiArtScreenContent(
    private val progressAnim: State<Float>,
    private val generationResult: SnapshotStateList<AiImage>,
    private val onClose: () -> Unit,
    private val selectedTab: MutableState<Int>,
    private val isLimited: State<Boolean>,
    private val onAttemptsClick: () -> Unit,
    private val attempts: State<Int>,
    private val favorites: SnapshotStateList<AiImage>,
    private val onEdit: (AiImage) -> Unit,
    private val onDelete: (AiImage) -> Unit,
    private val onSelectFromFavorites: (AiImage) -> Unit,
    private val description: MutableState<String>,
    private val tips: List<String>,
    private val onGenerate: (String) -> Unit,
    private val onResetGenerationResult: () -> Unit,
    private val onAiGenerationResultImageClick: (AiImage) -> Unit,
    private val onLike: (AiImage) -> Unit,
    private val onDownload: (AiImage) -> Unit,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, isLoading: Boolean) {
        // isLoading is a plain parameter, so switching between loader and tabs depends on the
        // caller recomposing with a new value, and no transition animates this swap.
        if (isLoading) {

            // Display a loading spinner when isLoading is true
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.lottie_loader)
            )

            // The box fills the sheet and centers the column, so the animation and text stay in
            // the middle whatever the sheet height.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(70.dp),
                        iterations = LottieConstants.IterateForever,
                    )

                    // progressAnim is rounded to the nearest whole number before the percent sign,
                    // so 42.6 shows as 43%; roundToInt throws on NaN, so the value must be a real
                    // number.
                    Text(
                        text = "${stringResource(CommonR.string.ai_generating_loader)} ${
                            progressAnim.value.roundToInt()
                        }%",
                        fontSize = 16.sp,
                        fontFamily = Fonts.raleWaySemiBold,
                        letterSpacing = 0.14.sp,
                        lineHeight = 24.sp,
                    )
                }
            }
        } else {
            // Display tab page when isLoading is false
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title follows generationResult: an empty list shows the generation title,
                // and one or more images show the results title. Reading the list here recomposes
                // the header when items are added or cleared.
                BottomSheetHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    title = stringResource(
                        if (generationResult.isEmpty())
                            CommonR.string.ai_art_generation
                        else
                            CommonR.string.ai_results
                    ),
                    false,
                    onClose = onClose,
                ) {
                    // The link for more requests appears only while isLimited is true; tapping it
                    // just calls onAttemptsClick and leaves the handling to the caller.
                    if (isLimited.value) {
                        Text(
                            text = "+ " + stringResource(CommonR.string.ai_requests),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontFamily = Fonts.raleWayBold,
                            letterSpacing = 0.24.sp,
                            textDecoration = TextDecoration.Underline,
                            modifier = Modifier.clickable { onAttemptsClick.invoke() }
                        )
                    }
                    // The spacer keeps a 16 dp gap before the badge even when the link is hidden.
                    Spacer(modifier = Modifier.width(16.dp))
                    // The 26 dp black circle shows the attempts count as its plain digits, for
                    // example 3 as "3".
                    Box(
                        modifier = Modifier
                            .size(26.dp)
                            .background(
                                color = Color.Black,
                                shape = CircleShape
                            )
                    ) {
                        Text(
                            text = attempts.value.toString(),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontFamily = Fonts.raleWayBold,
                            letterSpacing = 0.24.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .align(Alignment.Center)
                        )
                    }
                }
                // selectedTab.value places the yellow indicator and is expected to be 0 or 1,
                // matching the two tabs below.
                TabRow(
                    selectedTabIndex = selectedTab.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 44.dp),
                    backgroundColor = Color.Transparent,
                    contentColor = Colors.yellow,
                ) {
                    // Tab 0 is generation; clicking it writes 0 into selectedTab, which this row
                    // and the AnimatedContent below both read, so the indicator and the page
                    // switch together. The text color repeats the selected check because an
                    // explicit color on Text overrides the tab's content colors.
                    Tab(
                        selected = selectedTab.value == 0,
                        selectedContentColor = Color.Black,
                        unselectedContentColor = Color.White.copy(alpha = 0.24f),
                        onClick = { selectedTab.value = 0 },
                        text = {
                            Text(
                                text = stringResource(CommonR.string.ai_generate),
                                fontSize = 14.sp,
                                color = if (selectedTab.value == 0)
                                    Color.Black
                                else
                                    Color.White.copy(alpha = 0.24f),
                                fontFamily = Fonts.raleWayBold,
                                letterSpacing = 0.08.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                    // Tab 1 is favorites and mirrors tab 0, writing 1 into selectedTab.
                    Tab(
                        selected = selectedTab.value == 1,
                        selectedContentColor = Color.Black,
                        unselectedContentColor = Color.White.copy(alpha = 0.24f),
                        onClick = { selectedTab.value = 1 },
                        text = {
                            Text(
                                text = stringResource(CommonR.string.ai_favorites),
                                fontSize = 14.sp,
                                color = if (selectedTab.value == 1)
                                    Color.Black
                                else
                                    Color.White.copy(alpha = 0.24f),
                                fontFamily = Fonts.raleWayBold,
                                letterSpacing = 0.08.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                }
                // Animates between pages keyed by the tab index. The lambda gets the target index,
                // so the content is chosen from it rather than read from selectedTab directly, and
                // an index other than 0 or 1 shows no page.
                AnimatedContent(
                    targetState = selectedTab.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    label = "",
                ) { targetState ->
                    when (targetState) {
                        0 -> {
                            // Gets the generation state and callbacks unchanged; onDownload is
                            // wrapped in a lambda that forwards the image as is.
                            GenerateAiArtPage(
                                generationResult = generationResult,
                                description = description,
                                tips = tips,
                                onGenerate = onGenerate,
                                onResetGenerationResult = onResetGenerationResult,
                                onAiGenerationResultImageClick = onAiGenerationResultImageClick,
                                onLike = onLike,
                                onDownload = { image ->
                                    onDownload.invoke(
                                        image
                                    )
                                }
                            )
                        }

                        1 -> {
                            // Gets the favorites list and its callbacks; onSelectFromFavorites is
                            // wrapped in a lambda that passes the same image through.
                            FavoritesPage(
                                favorites = favorites,
                                onEdit = onEdit,
                                onDelete = onDelete,
                                onSelectFromFavorites = { image -> onSelectFromFavorites(image) }
                            )
                        }
                    }
                }
            }
        }
    }
}
