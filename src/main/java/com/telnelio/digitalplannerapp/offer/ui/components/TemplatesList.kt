/*
 * Shows a promotional backdrop of page templates inside a ComposeView. The extension function
 * hands the view model's state flow to the composable, which collects it and draws nothing until
 * the state is Success. In that state, the first page bitmap of each category is tiled into a
 * two-row horizontal staggered grid. The grid repeats the categories cyclically and keeps
 * scrolling by itself.
 */
package com.telnelio.digitalplannerapp.offer.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.compose_common.autoScroll
import com.telnelio.digitalplannerapp.core.monetization.R
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateState
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Only the view model's template state flow is read; the composable does not call the view model
 * back.
 */
fun ComposeView.initTemplateList(viewModel: ChoosePageTemplateViewModel) {
    setContent {
        TemplatesListOffer(viewModel.choosePageTemplateState)
    }
}

/**
 * The default flow holds an OpenPage state, so calling this without an argument falls into the
 * else branch and draws nothing.
 */
@Composable
private fun TemplatesListOffer(
    choosePageTemplateStateFlow: StateFlow<ChoosePageTemplateState> = MutableStateFlow(
        ChoosePageTemplateState.OpenPage(pageId = 0)
    )
) {
    // Collection is tied to the lifecycle, so updates only arrive while the host is at least
    // started.
    val createPageState = choosePageTemplateStateFlow.collectAsStateWithLifecycle()
    val currentState = createPageState.value
    when (currentState) {
        is ChoosePageTemplateState.Success -> {
            val mCategoryList = currentState.list.toMutableStateList()
            val scope = rememberLazyStaggeredGridState()
            // Keyed on Unit, the loop starts once when the Success branch enters composition and
            // is cancelled when that branch leaves, for example when the state changes away from
            // Success.
            LaunchedEffect(Unit) {
                // Keep the grid scrolling for as long as it is shown
                while (true) {
                    scope.autoScroll()
                }
            }
            LazyHorizontalStaggeredGrid(
                rows = StaggeredGridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.offer_bg_color)),
                state = scope,
                contentPadding = PaddingValues(horizontal = 40.dp, vertical = 80.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp),
                horizontalItemSpacing = 40.dp
            ) {
                // Int.MAX_VALUE items make the grid practically endless; the modulo wraps them
                // onto the categories, so with 3 categories index 7 shows category 1.
                items(Int.MAX_VALUE) { index ->
                    val realIndex = index % mCategoryList.size
                    val pair = mCategoryList[realIndex].pages.firstOrNull()
                    // A category with no pages, or whose first pair has a null second value,
                    // yields no bitmap and its slot stays empty.
                    val bitmap = (pair?.second as Bitmap?)?.asImageBitmap()
                    bitmap?.let {
                        // Only item 1 is pushed right, by half an item width, which offsets the
                        // two rows; on a 360dp-wide screen an item is 120dp and the offset is
                        // 60dp.
                        val paddingTop = if (index == 1) {
                            val f1 = (LocalConfiguration.current.screenWidthDp.dp) / 3
                            f1 / 2
                        } else 0.dp
                        // FillBounds stretches each bitmap to exactly a third of the screen's
                        // width and height, ignoring its aspect ratio.
                        Image(
                            bitmap = it,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = paddingTop)
                                .width((LocalConfiguration.current.screenWidthDp.dp) / 3)
                                .height((LocalConfiguration.current.screenHeightDp.dp) / 3),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }
        }

        else -> Unit
    }
}
