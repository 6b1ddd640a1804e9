/*
 * Renders the send-work grid cell by passing a sized, padded modifier, the click callback and the
 * window width class to SendWorkComponent.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

private class InspirationWorksSendItem(private val onSendWorkClick: () -> Unit, private val screenSize: WindowWidthSizeClass) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Uses the same sizing as the work cells: a third of the screen height in dp, so 900 gives
        // 300.dp, plus 6.dp of padding.
        val modifier = Modifier
            .height((LocalConfiguration.current.screenHeightDp / 3).dp)
            .padding(6.dp)
        SendWorkComponent(modifier, onSendWorkClick, screenSize)
    }
}
