package com.telnelio.digitalplannerapp.inspiration.ui

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

/**
 * Every parameter has a default, and the states are remembered, so the screen can render with no
 * arguments, as the preview does.
 */
@Composable
private fun InspirationScreen(
    works: State<List<WorkInternal>> = remember { mutableStateOf(listOf()) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onWorkClick: (Pair<WorkInternal, Drawable>) -> Unit = {},
    onSendWorkClick: () -> Unit = {},
    onLikeWorkClick: (WorkInternal) -> Unit = {},
    onShouldLoadWorks: () -> Unit = {},
    screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            // matchParentSize fills the Box without taking part in measuring it.
            InspirationWorksComponent(
                modifier = Modifier.matchParentSize(),
                worksState = works,
                onWorkClick = onWorkClick,
                onSendWorkClick = onSendWorkClick,
                onLikeWorkClick = onLikeWorkClick,
                onShouldLoadWorks = onShouldLoadWorks,
                screenSize = screenSize
            )

            // Declared after the works component so the progress overlay draws on top of it. It
            // fades in and out while isProcessing is true instead of popping.
            AnimatedVisibility(
                visible = isProcessing.value,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ProgressDialog()
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    InspirationScreen()
}
