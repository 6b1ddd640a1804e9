/*
 * Shows journal covers in a horizontally snapping row and reports the cover at the middle of the
 * visible items through selectedCover. A derived state reads the row's layout info to pick that
 * cover, and the composable writes it into selectedCover whenever it recomposes. Each cover item
 * watches selectedCover and animates its height to 90% of the row when selected and back to full
 * height otherwise. Transparent copies of the first and last cover take up space at both ends, and
 * a premium label appears on covers whose name lacks "free" while the user is not premium.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates.components

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.Pair

@Composable
fun JournalCoversComponentTablet(
    modifier: Modifier = Modifier,
    isPremium: State<Boolean>,
    covers: List<Pair<String, Drawable?>>,
    selectedCover: MutableState<Pair<String, Drawable?>?>
) {
    val listState = rememberLazyListState()
    // Snapping makes scrolls settle on item boundaries, so the row usually rests with exactly
    // three items visible.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // The cover in the middle of the visible items, or the first/last one at the row's ends
    val selectedItem by remember(covers) {
        // Re-evaluated only when the row's layout info changes; keying remember on covers rebuilds
        // it for a new list.
        derivedStateOf {
            val centerIndex = listState.layoutInfo.visibleItemsInfo
                .run {
                    // With three visible items the middle one's key is used. The edge items have
                    // no explicit key, so the String cast yields null for them. For example, at
                    // the start [edge, A] gives null, which does not match A's key, so the last
                    // visible key, A, is used instead.
                    if(size == 3) {
                        getOrNull(1)?.key as? String
                    } else {
                        val out = firstOrNull()?.key as? String
                        if(out != covers.firstOrNull()?.first) {
                            lastOrNull()?.key as? String
                        } else out
                    }
                }
            // A null key or a name not in covers gives null, which clears the selection.
            covers.firstOrNull { it.first == centerIndex }
        }
    }

    // Runs on every recomposition of this composable, not only when selectedItem changes.
    selectedCover.value = selectedItem

    LazyRow(
        modifier = modifier,
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior
    ) {
        // Invisible edge item
        item {
            // Draws the first cover's image at alpha 0 so the first real cover can sit away from
            // the start. With an empty list or a null drawable, nothing is emitted.
            val item = covers.firstOrNull()
            item?.second?.let {
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(it).build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        alpha = 0f,
                        filterQuality = FilterQuality.High
                    )
                }
            }
        }

        // Items are keyed by cover name, which the derived state matches against. Names must be
        // unique, because LazyRow rejects duplicate keys.
        items(covers, key = { it.first }) { pair ->
            val fillFraction = remember { mutableStateOf(1f) }
            val fraction = animateFloatAsState(fillFraction.value)

            // Restarts on each selection change and compares whole pairs (name and drawable) using
            // Pair equality.
            LaunchedEffect(selectedCover.value) {
                if(selectedCover.value == pair) {
                    Log.d("TEST", "${pair.first} is selected")
                    fillFraction.value = 0.9f
                } else {
                    Log.d("TEST", "${pair.first} unselected")
                    fillFraction.value = 1f
                }
            }

            JournalCoverTablet(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillParentMaxHeight(fraction = fraction.value)
                    .fillMaxWidth(),
                pair = pair,
                isPremium = isPremium
            )
        }

        // Invisible edge item
        item {
            val item = covers.lastOrNull()
            item?.second?.let {
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(it).build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        alpha = 0f,
                        filterQuality = FilterQuality.High
                    )
                }
            }
        }
    }
}

@Composable
private fun JournalCoverTablet(
    modifier: Modifier = Modifier,
    pair: Pair<String, Drawable?>,
    isPremium: State<Boolean>
) {
    // A cover with a null drawable renders nothing and takes no space.
    pair.second?.let {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(it).build(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                filterQuality = FilterQuality.High
            )
            // The label animates in or out as the premium state changes.
            AnimatedVisibility(
                visible = !isPremium.value && !pair.first.contains("free"),
                content = PremiumLabel,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }

    }
}

/**
 * The compiled label lambda held in ComposableSingletons$TabletComponentsKt.
 */
private val PremiumLabel =
    `ComposableSingletons$TabletComponentsKt`.lambda_1
