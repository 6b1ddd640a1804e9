package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.core.common.R
import kotlin.ranges.coerceAtLeast

internal object ComposableSingletonsTextDrawerSettingsComponent {
    /**
     * Emits content only for KEYBOARD_OPTION; every other value draws nothing.
     */
    val keyboardSpacer: @Composable AnimatedContentScope.(Int) -> Unit = {
        if (it == KEYBOARD_OPTION) {
            // Spacer as tall as the part of the keyboard that rises above the navigation bar
            val keyboardTopPadding =
                WindowInsets.ime.asPaddingValues().calculateBottomPadding()
            val bottomBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            // With the keyboard hidden the IME inset is 0, so the difference is negative, and
            // padding rejects negative values; hence the clamp. For example, a 300dp IME minus a
            // 48dp bar gives 252dp.
            Spacer(
                modifier = Modifier
                    .padding(bottom = (keyboardTopPadding - bottomBarPadding).coerceAtLeast(0.dp))
            )
        }
    }

    /**
     * kerningIcon and interlineIcon share the description "spacing" and differ only in drawable.
     */
    val kerningIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.icon_character),
            contentDescription = "spacing"
        )
    }

    val interlineIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.icon_interligne),
            contentDescription = "spacing"
        )
    }
}
