package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.foundation.Image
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
