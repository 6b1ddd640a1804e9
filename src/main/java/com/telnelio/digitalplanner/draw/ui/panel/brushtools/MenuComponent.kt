/*
 * Draws a black toolbar strip with three centered icon buttons and a done button pinned to the
 * right edge. Each of the three buttons writes a fixed code, 1, 2 or 3, into the caller's shared
 * MutableState, and every icon reads that same state to pick its tint. The done button only
 * forwards taps to onDone.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.core.common.R

/**
 * The selection lives in the caller's MutableState. Any value other than 1, 2 or 3, such as 0,
 * leaves all three icons white.
 */
@Composable
fun MenuComponent(
    modifier: Modifier = Modifier,
    selectedOption: MutableState<Int>,
    onDone: () -> Unit = {}
) {
    // A Box lets the centered Row and the end-aligned done button share one line, so the done
    // button does not push the three options off center.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(horizontal = 0.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping an option that is already selected writes the same value again, so a
            // selection is never cleared from this menu.
            IconButton(
                modifier = Modifier,
                onClick = { selectedOption.value = 1 }
            ) {
                Icon(
                    modifier = Modifier.size(36.dp),
                    painter = painterResource(id = R.drawable.icon_brush),
                    contentDescription = "brush type",
                    tint = if (selectedOption.value == 1) Colors.yellow else Color.White
                )
            }
            IconButton(
                modifier = Modifier.padding(horizontal = 9.dp),
                onClick = { selectedOption.value = 2 }
            ) {
                Icon(
                    modifier = Modifier.size(36.dp),
                    painter = painterResource(id = R.drawable.icon_brush_size),
                    contentDescription = "brush size",
                    tint = if (selectedOption.value == 2) Colors.yellow else Color.White
                )
            }
            IconButton(
                modifier = Modifier,
                onClick = { selectedOption.value = 3 }
            ) {
                Icon(
                    modifier = Modifier.size(36.dp),
                    painter = painterResource(id = R.drawable.icon_palletes),
                    contentDescription = "brush color",
                    tint = if (selectedOption.value == 3) Colors.yellow else Color.White
                )
            }
        }
        // Because onDone defaults to an empty lambda, this button does nothing unless the caller
        // supplies a callback.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
            onClick = onDone
        ) {
            // An Image, unlike the Icons above, takes no tint, so the drawable keeps its own
            // colors.
            Image(
                painter = painterResource(id = com.telnelio.digitalplannerapp.core.common.R.drawable.icon_state_done),
                contentDescription = "done",
            )
        }
    }
}
