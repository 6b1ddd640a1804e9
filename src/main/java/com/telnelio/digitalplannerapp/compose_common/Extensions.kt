/*
 * Supplies click modifiers that ignore taps arriving within a debounce interval of the last
 * accepted one, and a suspend helper that scrolls a ScrollableState by a fixed distance through an
 * animation. Each click modifier keeps its last accepted time in remembered state inside composed,
 * so every modified element tracks its own time. The scroll helper must run in a coroutine and
 * holds the scroll for the whole animation.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.debounceCombinedClickable(
    debounceInterval : Long = 400L,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {}
): Modifier = composed {
    var lastClickTime by remember { mutableStateOf(0L) }
    var _onClick: () -> Unit = remember(lastClickTime, debounceInterval, onClick) {
        {
            val currentTime = System.currentTimeMillis()
            // With the default 400 ms, a click 300 ms after the last accepted one is dropped,
            // while one 400 ms after runs onClick and becomes the new reference time.
            if (currentTime - lastClickTime >= debounceInterval) {
                lastClickTime = currentTime
                onClick()
            }
        }
    }

    // Only onClick goes through the time check; onLongClick is passed straight through and is
    // never debounced.
    this
        .combinedClickable(
            onLongClick = onLongClick,
            onClick = _onClick
        )
}

fun Modifier.debounceClickable(
    debounceInterval : Long = 400L,
    onClick: () -> Unit = {}
): Modifier {
    return composed {
        var lastClickTime by remember { mutableStateOf(0L) }
        val _onClick = remember(lastClickTime, debounceInterval, onClick) {
            {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime >= debounceInterval) {
                    lastClickTime = currentTime
                    onClick.invoke()
                }
            }
        }
        // Same time check as the combined variant, on a plain clickable.
        this.clickable(onClick = _onClick)
    }
}

// animationSpec 에 따라 0 에서 scroll_dx 까지 애니메이션하며 그 차이만큼 스크롤한다.
suspend fun ScrollableState.autoScroll(
    animationSpec: AnimationSpec<Float> = tween(
        durationMillis = 0,
        easing = LinearEasing
    ),
    scroll_dx: Float = 1f
) {
    // Holds the total scrolled so far, so each frame scrolls only the step since then: with
    // scroll_dx 1, frame values 0.3 then 0.7 scroll 0.3 then 0.4.
    var previousValue = 0f
    // The default zero-length tween jumps straight to scroll_dx, giving one scroll step.
    scroll {
        animate(
            initialValue = 0f,
            targetValue = scroll_dx,
            animationSpec = animationSpec
        ) { value, _ ->
            previousValue += scrollBy(value - previousValue)
        }
    }
}
