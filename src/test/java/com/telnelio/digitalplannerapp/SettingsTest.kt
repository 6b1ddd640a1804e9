/*
 * Drives the toolbar after the start offer is closed. One test opens the premium offer, closes it
 * and opens the settings, checking the destinations and the recorded analytics events. The other
 * follows the settings links and the sheet's close button. Both read the destination from the
 * NavController of nav_host_fragment.
 */
package com.telnelio.digitalplannerapp

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.digitalplannerapp.feature.settings.R as SettingsR
import com.telnelio.digitalplannerapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsTest {

    /** Closes the start offer and opens the toolbar item [title] (its icon's description). */
    private fun MainActivity.openFromToolbar(title: String): NavController {
        Screen.waitUntil { findViewById<View>(OfferR.id.close_offer_text_view)?.isShown == true }
        Screen.click("Continue with the limited version")
        // Screen.click throws while the item is not on screen, and runCatching turns that into
        // false. The wait therefore retries, and the click happens once, on the first round that
        // succeeds.
        Screen.waitUntil { findViewById<TabLayout>(R.id.tabs)?.isShown == true && runCatching { Screen.click(title) }.isSuccess }
        return findNavController(R.id.nav_host_fragment)
    }

    @Test
    fun toolbarItemsOpenTheOfferAndTheSettings() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.openFromToolbar("Premium")
            Screen.waitUntil { activity.findViewById<View>(OfferR.id.exit_offer_image_button)?.isShown == true }
            assertEquals(OfferR.id.offer_fragment_dest, nav.currentDestination?.id)
            activity.findViewById<View>(OfferR.id.exit_offer_image_button).performClick()

            // Same retry pattern: the Settings item is clicked only after the offer has gone and
            // the main destination is back.
            Screen.waitUntil { nav.currentDestination?.id == R.id.mainFragment && runCatching { Screen.click("Settings") }.isSuccess }
            Screen.waitUntil { nav.currentDestination?.id == SettingsR.id.settings_fragment_dest && "Privacy Policy" in Screen.texts() }
            // containsAll ignores order and any other events; the pairs and maps compare by
            // content.
            assertTrue(BridgeAnalytics.getInstance().events.containsAll(listOf("offer.show" to mapOf("place" to "premium"), "Screen" to mapOf("name" to "settings_screen"))))
        }
    }

    @Test
    fun settingsLinksOpenTheBrowserAndCloseShutsTheSheet() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.openFromToolbar("Settings")
            Screen.waitUntil { "Privacy Policy" in Screen.texts() }
            // nextStartedActivity hands out each started activity once, so the second read gets
            // the Terms intent, not the Privacy one again.
            val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
            Screen.click("Privacy Policy")
            assertEquals(Intent.ACTION_VIEW to "https://planner.example/privacy", app.nextStartedActivity.run { action to dataString })
            Screen.click("Terms of Use")
            assertEquals(Intent.ACTION_VIEW to "https://planner.example/tos", app.nextStartedActivity.run { action to dataString })

            // The settings show in a window of their own, so the close button is searched across
            // every root; firstNotNullOf throws if no root has it.
            Screen.roots().firstNotNullOf { it.findViewById<View>(SettingsR.id.close_settings_button) }.performClick()
            Screen.waitUntil { nav.currentDestination?.id == R.id.mainFragment && "Privacy Policy" !in Screen.texts() }
        }
    }
}
