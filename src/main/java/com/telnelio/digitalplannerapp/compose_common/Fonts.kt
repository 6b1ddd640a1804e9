/*
 * Holds shared Compose font families, each wrapping one font resource from the core common
 * module's R, so text styles can pick a typeface and weight by property name.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.telnelio.digitalplannerapp.core.common.R

@Suppress("ktlint:standard:wrapping")
object Fonts {
    /**
     * Each family holds only one Font, so the weight comes from which property is used, not from a
     * FontWeight passed with it.
     */
    val raleWayMedium: FontFamily = FontFamily(Font(R.font.raleway_medium))

    val raleWayBold = FontFamily(Font(R.font.raleway_bold))

    val raleWaySemiBold = FontFamily(Font(R.font.raleway_semi_bold))

    val raleWayRegular = FontFamily(Font(R.font.raleway_regular))

    val rawLineLight = FontFamily(Font(R.font.rawline_light))

    val rawLineRegular = FontFamily(Font(R.font.rawline_regular))

    val rawLineSemiBold = FontFamily(Font(R.font.rawline_semibold))

    val rawLineBold = FontFamily(Font(R.font.rawline_bold))

    val SFProBold = FontFamily(Font(R.font.sf_pro_display_bold))

}
