/*
 * Screen identifiers for analytics; some contain dots, so reuse them exactly as written.
 */
package com.telnelio.digitalplannerapp.analytics

object AnalyticScreens {

    const val MAIN_SCREEN = "main_screen"
    const val EDIT_TEMPLATE_SCREEN = "edit.template_screen"
    const val CHOOSE_TEMPLATE_SCREEN = "choose.template_screen"
    const val SETTINGS_SCREEN = "settings_screen"
}
