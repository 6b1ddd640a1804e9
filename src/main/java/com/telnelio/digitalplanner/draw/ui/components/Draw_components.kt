/*
 * Draws a black, rounded bottom toolbar. Each element becomes a tinted icon button in one Row,
 * followed by an optional trailing slot that the caller composes.
 */
package com.telnelio.digitalplanner.draw.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.Colors

@Composable
fun ToolsBottomBar(
    modifier: Modifier = Modifier,
    elements: List<Triple<Int, (() -> Unit), Color>>,
    onEnd: @Composable (Modifier) -> Unit = {}
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Row(
        modifier = modifier
            .background(Colors.black, RoundedCornerShape(20.dp)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each triple is a drawable resource id, a click handler and a tint. All buttons get equal
        // weight, so once the unweighted onEnd content is measured, the remaining width is split
        // evenly; for example, three elements get 1/3 each. An empty list skips this loop, so the
        // division never runs.
        elements.forEach { (icon, onClick, color) ->
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .weight(weight = 1f / elements.size)
            ) {
                // A null description means accessibility services do not announce the icon.
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(icon),
                    tint = color,
                    contentDescription = null
                )
            }
        }
        // The trailing slot receives a vertical-padding modifier that it can apply to its own
        // content.
        onEnd(Modifier.padding(vertical = 16.dp))
    }
}
