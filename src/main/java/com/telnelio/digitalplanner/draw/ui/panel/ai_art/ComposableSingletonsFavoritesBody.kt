/*
 * Provides the edit and delete labels for favourites actions as RowScope content lambdas, with
 * only the delete label tinted red.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.telnelio.digitalplannerapp.core.common.R

internal object ComposableSingletonsFavoritesBody {

    internal val editLabel: @Composable ((RowScope.() -> Unit)) = {
        Text(stringResource(R.string.ai_edit_format))
    }

    internal val deleteLabel: @Composable ((RowScope.() -> Unit)) = {
        Text(
            stringResource(R.string.ai_delete),
            color = Color.Red,
        )
    }
}
