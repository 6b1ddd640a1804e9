/*
 * Builds a Compose bottom-sheet header as one full-width box with three overlaid slots aligned
 * start, centre and end, plus two reusable lambdas: one draws nothing and one draws the close
 * icon. The header places the close button and the caller's content on opposite sides, chosen by
 * closeIsFirst, and centres either the title text or the blank lambda.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Draws nothing; the header calls it in place of the title when the title string is empty.
 */
val dialog_bottom_sheet_blank_title: @Composable () -> Unit = {

}

val top_image_close : @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.icon_close),
        contentDescription = null
    )
}

/**
 * Title centred; the close button sits at the start (closeIsFirst) or the end, content on the
 * other side.
 */
@Composable
fun BottomSheetHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    closeIsFirst: Boolean = true,
    showClose: Boolean = true,
    onClose: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The close slot and content slot mirror each other: closeIsFirst true gives close at
        // CenterStart and content at CenterEnd, false swaps them.
        Box(Modifier.align(if (closeIsFirst) Alignment.CenterStart else Alignment.CenterEnd)) {
            if (showClose) DismissButton(onClick = onClose)
        }
        Box(Modifier.align(Alignment.Center)) {
            // An empty title still takes this branch, so no empty Text is laid out.
            if (title.isEmpty()) dialog_bottom_sheet_blank_title()
            else Text(text = title, color = Colors.black, fontSize = 17.sp, fontFamily = Fonts.raleWayBold)
        }
        Box(Modifier.align(if (closeIsFirst) Alignment.CenterEnd else Alignment.CenterStart)) { content() }
    }
}
