package com.telnelio.digitalplannerapp.page.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * The defaults let the previews below call this with no arguments: an empty page list and a hidden
 * spinner. Callers pass their own state so changes trigger recomposition.
 */
@Composable
fun PageScreen(
    modifier: Modifier = Modifier,
    pages: SnapshotStateList<Pair<Page, Bitmap?>> = remember { mutableStateListOf() },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onPageSelected: (Page) -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onNewPage: () -> Unit = {}
) {
    // Box children are drawn in order, so the button sits above the page list and the spinner is
    // drawn last, on top of both.
    Surface(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            PageContent(modifier = Modifier
                .fillMaxSize()
                .padding(top = 7.dp),
                pages = pages,
                onPageSelected = onPageSelected,
                onPageLongClick = onPageLongClick
            )
            // The bottom padding keeps the button 48dp above the bottom edge, over the end of the
            // list.
            YellowButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(0.8f)
                    .padding(bottom = 48.dp),
                text = stringResource(id = R.string.create_new_page).uppercase(),
                onClick = onNewPage
            )
            // Reading isProcessing.value here makes the spinner fade in and out whenever that
            // state changes.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = isProcessing.value
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(100.dp),
                    strokeWidth = 6.dp
                )
            }
        }
    }
}

/**
 * The tablet layout has no create button. PageContentTablet receives the two new-page callbacks
 * instead.
 */
@Composable
fun PageScreenTablet(
    modifier: Modifier = Modifier,
    pages: SnapshotStateList<Pair<Page, Bitmap?>> = remember { mutableStateListOf() },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    onPageSelected: (Page) -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onDrawOnEmptyScreen: () -> Unit = {},
    onChooseTemplate: () -> Unit = {}
) {
    Surface(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier
            .fillMaxSize()) {
            PageContentTablet(modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
                pages = pages,
                onPageSelected = onPageSelected,
                onPageLongClick = onPageLongClick,
                onDrawOnEmptyScreen = onDrawOnEmptyScreen,
                onChooseTemplate = onChooseTemplate
            )
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = isProcessing.value
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(100.dp),
                    strokeWidth = 6.dp
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    PageScreen()
}

@Preview
@Composable
private fun DefaultPreviewTablet() {
    PageScreenTablet()
}
