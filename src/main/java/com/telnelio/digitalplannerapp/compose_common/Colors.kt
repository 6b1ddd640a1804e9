package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.ui.graphics.Color

object Colors {

    val Black = Color(0xFF1C1C1C)
    val Yellow = Color(0xFFFFC000)
    /**
     * Same as Yellow at alpha 0x66 (102/255 ≈ 40%), matching the disabled button tint.
     */
    val YellowBackground = Color(0x66FFC000)
    val FocusedColor = Color(0xFF3C3C43)
    val PlaceHolderColor = Color(0xFF9B9B9B)
    val StickerBackground = Color(0x37E7E1E1)
    val LightBlue = Color(0xFF777BF1)
    val Heart = Color(0xFFFA89A8)
    val LimitDialogGradient1 = Color(0xFF00FFC3)
    val LimitDialogGradient2 = Color(0xFF7DEAFF)
    val LimitDialogGradient3 = Color(0xFFAC88FF)
    val LightGray = Color(0xFFF6F6F6)

}
