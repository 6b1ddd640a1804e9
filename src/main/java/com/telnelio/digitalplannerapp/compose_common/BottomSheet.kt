package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Empty slot for a bottom sheet that shows no title.
 */
val dialog_bottom_sheet_blank_title: @Composable () -> Unit = {

}

/**
 * Close icon with no content description.
 */
val top_image_close : @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.icon_close),
        contentDescription = null
    )
}

/**
 * Title row of a sheet: the close button sits first or last (or is hidden), and endContent goes
 * between the title and a trailing close button.
 */
@Composable
fun BottomSheetHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    closeIsFirst: Boolean = true,
    showClose: Boolean = true,
    onClose: () -> Unit = {},
    endContent: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier = modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        if (showClose && closeIsFirst) IconButton(onClick = onClose, content = top_image_close)
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            fontSize = 20.sp,
            fontFamily = Fonts.raleWayBold
        )
        endContent()
        if (showClose && !closeIsFirst) IconButton(onClick = onClose, content = top_image_close)
    }
}
