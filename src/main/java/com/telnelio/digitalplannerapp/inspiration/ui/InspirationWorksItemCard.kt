/*
 * Renders the grid cell for the work at a given index by passing a sized, padded modifier, that
 * work and both click callbacks to WorkComponent.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

class InspirationWorksItemCard(
    private val items: List<WorkInternal>,
    private val onWorkClick: (Pair<WorkInternal, Drawable?>) -> Unit,
    private val onLikeWorkClick: (WorkInternal) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val workInternal = items[index]
        // Height is a third of the screen height in dp with integer division, so 800 gives 266.dp;
        // 6.dp of padding is then applied on every side.
        val modifier = Modifier
            .height((LocalConfiguration.current.screenHeightDp / 3).dp)
            .padding(6.dp)
        WorkComponent(modifier, workInternal, onWorkClick, onLikeWorkClick)
    }
}
