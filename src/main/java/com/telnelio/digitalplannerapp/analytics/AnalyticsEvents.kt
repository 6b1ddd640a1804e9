/*
 * Event names for analytics logging; casing and separators differ between entries (dots, spaces,
 * underscores), so each string must be reused as is rather than retyped.
 */
package com.telnelio.digitalplannerapp.analytics

object AnalyticsEvents {
    const val OFFER_SHOW = "offer.show"
    const val OFFER_CLOSE = "offer.close"
    const val SERVER_ERROR = "Server.error"

    const val SCREEN = "Screen"
    const val CHOOSE_TEMPLATE = "Choose template"
    const val DOWNLOAD_TEMPLATE = "Download template"
    const val AI_GENERATION = "AI_generation"
    const val EDIT_FONT = "Edit font"
    const val PAINTING = "Painting"
    const val RATE_US_SHOW = "show.RateUs"
}
