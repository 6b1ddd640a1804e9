/*
 * Compose pieces for journal templates: a rounded name field that shows a search icon once it
 * holds text, and a snapping horizontal carousel of journal covers. The carousel works out which
 * cover is centred from the list's visible items and writes that pair into the caller's
 * selectedCover state. Each item watches that state to animate its own size. A cover is drawn from
 * its Drawable, with a premium badge over covers without "free" in their name while isPremium is
 * false.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates.components

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.LocalTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.compose_common.Colors
import kotlin.collections.firstOrNull
import kotlin.collections.getOrNull
import kotlin.collections.lastOrNull
import kotlin.Pair

@Composable
fun NameInputField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    placeholderText: String = "",
    onIconClick: () -> Unit = {}
) {
    val keyBoardController = LocalSoftwareKeyboardController.current

    // Keyed on the controller, so the Done action is rebuilt if the controller changes; the
    // controller can be null, in which case Done does nothing.
    val keyboardActions = remember(keyBoardController) {
        KeyboardActions(onDone = { keyBoardController?.hide() })
    }

    val roundedCornerShape = RoundedCornerShape(20.dp)

    val textStyle = LocalTextStyle.current.copy(fontSize = 17.sp)

    val colors = TextFieldDefaults.outlinedTextFieldColors(
        cursorColor = Color.Cyan,
        focusedBorderColor = Colors.focusedColor
    )

    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        textStyle = textStyle,
        placeholder = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = placeholderText,
                textAlign = TextAlign.Center
            )
        },
        trailingIcon = {
            AnimatedVisibility(visible = value.isNotEmpty()) {
                // Only shown while value is non-empty, so the search action cannot fire on an
                // empty name.
                IconButton(
                    onClick = onIconClick,
                    content = CompactComponentsIcons.SearchIconColored
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        keyboardActions = keyboardActions,
        shape = roundedCornerShape,
        colors = colors
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JournalCoversComponent(
    modifier: Modifier = Modifier,
    isPremium: State<Boolean>,
    covers: List<Pair<String, Drawable?>>,
    selectedCover: MutableState<Pair<String, Drawable?>?>
) {
    val listState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(listState)
    // derivedStateOf recomputes as the list scrolls but only notifies readers when the resulting
    // pair changes, not on every layout pass.
    val centeredKey by remember {
        derivedStateOf {
            val currentList = listState.layoutInfo.visibleItemsInfo
            // With exactly three items visible, the middle one is the centre.
            val centralItemName = if (currentList.size == 3) {
                currentList.getOrNull(index = 1)?.key as String?
            } else {
                // With fewer or more items visible, the first visible item counts only when it is
                // the first cover (the list's start). Otherwise the last visible item is used. For
                // covers A, B, C, D with C and D visible, C is not A, so D is chosen.
                var keyOfCentralItem = currentList.firstOrNull()?.key as String?
                if (keyOfCentralItem != covers.firstOrNull()?.first) {
                    keyOfCentralItem = currentList.lastOrNull()?.key as String?
                }
                keyOfCentralItem
            }
            // Maps the key back to its pair. This gives null when nothing is visible, because no
            // cover has a null name.
            covers.firstOrNull { it.first == centralItemName }
        }
    }

    // Written on every composition, so the caller's state always mirrors the centred cover.
    selectedCover.value = centeredKey

    LazyRow(
        modifier = modifier,
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior
    ) {
        // Cover names serve as LazyRow keys, which the centre lookup above reads back as Strings;
        // Compose requires keys to be unique among items.
        items(items = covers, key = { item: Pair<String, Drawable?> -> item.first }) { cover ->
            val sizeState = remember {
                mutableStateOf(0.7f)
            }
            val itemSize by animateFloatAsState(targetValue = sizeState.value)

            // Reruns whenever the selection changes, so every item re-evaluates whether it is the
            // selected one.
            LaunchedEffect(selectedCover.value) {
                // The selected cover targets a fraction of 0.6, and all others target 0.7;
                // animateFloatAsState eases between them.
                sizeState.value = if (selectedCover.value == cover) {
                    Log.d("TEST", cover.first + " is selected")
                    0.6f
                } else {
                    Log.d("TEST", cover.first + " unselected")
                    0.7f
                }
            }
            JournalCover(
                modifier = Modifier
                    .padding(horizontal = 1.dp)
                    .fillParentMaxHeight(fraction = itemSize)
                    .fillParentMaxWidth(fraction = itemSize + 0.1f),
                pair = cover,
                state = isPremium
            )
        }
    }
}

@Composable
private fun JournalCover(
    modifier: Modifier = Modifier,
    pair: Pair<String, Drawable?>,
    state: State<Boolean>
) {
    val (name, drawable) = pair
    // A cover with a null Drawable draws nothing, yet still holds its slot in the row.
    if (drawable != null) {
        val contentDescription = ""
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(drawable)
                    .build(),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                filterQuality = FilterQuality.High
            )
            // The badge is hidden for premium users and for any cover whose name contains "free".
            AnimatedVisibility(
                visible = !state.value && !name.contains("free"),
                modifier = Modifier.align(Alignment.TopEnd),
                content = CompactComponentsIcons.PremiumIcon
            )
        }
    }
}

/**
 * The icons are the compiled lambdas held in ComposableSingletons$CompactComponentsKt; passing them
 * as content keeps this file free of lambdas the compiler would put in a class of that name.
 */
@Suppress("UNCHECKED_CAST")
object CompactComponentsIcons {
    /**
     * The unchecked cast to a composable lambda lets it be passed directly as IconButton content.
     */
    val SearchIconColored = `ComposableSingletons$CompactComponentsKt`.lambda_1 as @Composable () -> Unit

    val PremiumIcon =
        `ComposableSingletons$CompactComponentsKt`.lambda_2
}
