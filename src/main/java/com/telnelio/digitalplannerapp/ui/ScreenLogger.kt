/*
 * Extension on AnalyticsHelper that turns each navigation destination change into a screen name.
 * Each call adds another listener, so it should be attached once per controller.
 */
package com.telnelio.digitalplannerapp.ui

import androidx.navigation.NavController
import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper
import com.telnelio.digitalplannerapp.feature.draw.R

// Logs a "Screen" event for each known navigation destination
fun AnalyticsHelper.setScreenLogging(navController: NavController) {
    navController.addOnDestinationChangedListener { _, destination, _ ->
        val screenName = when (destination.id) {
            // Each feature module has its own R class, so the draw module's R is imported and the
            // other ids are fully qualified.
            R.id.draw_fragment_dest -> "edit.template_screen"
            com.telnelio.digitalplannerapp.R.id.mainFragment -> "main_screen"
            com.telnelio.digitalplannerapp.feature.settings.R.id.settings_fragment_dest -> "settings_screen"
            com.telnelio.digitalplannerapp.feature.page.R.id.page_choose_fragment_dest -> "choose.template_screen"
            else -> null
        }
        // Unmapped destinations yield null, so they log nothing.
        screenName?.let {
            logEvent("Screen", "name", it)
        }
    }
}
