/*
 * A single object holds the fixed ARGB colours that the shared composables read, so a change here
 * applies wherever a value is referenced.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.ui.graphics.Color

object Colors {

    val black = Color(0xFF1C1C1C)
    val yellow = Color(0xFFFFC000)
    /**
     * The RGB matches yellow, but alpha 0x66 makes it a translucent tint.
     */
    val yellowBackground = Color(0x66FFC000)
    val focusedColor = Color(0xFF3C3C43)
    val placeHolderColor = Color(0xFF9B9B9B)
    val stickerBackground = Color(0x37E7E1E1)
    val lightBlue = Color(0xFF777BF1)
    val heart = Color(0xFFFA89A8)
    val limitDialogGradient1 = Color(0xFF00FFC3)
    val limitDialogGradient2 = Color(0xFF7DEAFF)
    val limitDialogGradient3 = Color(0xFFAC88FF)
    val lightGray = Color(0xFFF6F6F6)

}
