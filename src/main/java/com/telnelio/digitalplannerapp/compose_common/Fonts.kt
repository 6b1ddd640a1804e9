package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Each family holds one font file at the default weight and style, so pick the weight by choosing
 * the family rather than by passing FontWeight.
 */
@Suppress("ktlint:standard:wrapping")
object Fonts {
    val RaleWayMedium: FontFamily = FontFamily(Font(R.font.raleway_medium))

    val RaleWayBold = FontFamily(Font(R.font.raleway_bold))

    val RaleWaySemiBold = FontFamily(Font(R.font.raleway_semi_bold))

    val RaleWayRegular = FontFamily(Font(R.font.raleway_regular))

    val RawLineLight = FontFamily(Font(R.font.rawline_light))

    val RawLineRegular = FontFamily(Font(R.font.rawline_regular))

    val RawLineSemiBold = FontFamily(Font(R.font.rawline_semibold))

    val RawLineBold = FontFamily(Font(R.font.rawline_bold))

    val SFProBold = FontFamily(Font(R.font.sf_pro_display_bold))

}
