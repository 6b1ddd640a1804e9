/*
 * Holds two shared row-scoped label lambdas for the tablet AI drawer: one draws nothing, and the
 * other draws the centred favourites caption.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

internal object ComposableSingletonsAiDrawerScreenTablet {

    /**
     * Renders nothing, so a RowScope slot that must be filled stays blank.
     */
    internal val emptyLabel: @Composable ((RowScope.() -> Unit)) = {
    }

    /**
     * The text colour is fixed to black rather than taken from the theme.
     */
    internal val favoritesLabel: @Composable ((RowScope.() -> Unit)) = {
        Text(
            stringResource(R.string.ai_favorites),
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = Fonts.raleWayMedium,
            textAlign = TextAlign.Center,
        )
    }
}
