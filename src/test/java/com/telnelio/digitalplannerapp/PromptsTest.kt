/*
 * Starts the app twice within one test and checks that the rate-us dialog and the AI popup, once
 * seen on the first start, stay away on the second. Each first start's controller is closed by use
 * before the next launch, and what the first start wrote to the DataStores is what the second one
 * reads.
 */
package com.telnelio.digitalplannerapp

import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The rate-us dialog and the AI popup, each over a second start of the app. */
@RunWith(AndroidJUnit4::class)
class PromptsTest {
    private val rateUs = "Enjoying the app? Please rate it!"
    private val aiPopup = "Meet AI Art"

    /**
     * Waits for the offer's close text before clicking, since Screen.click throws when nothing
     * shows the text; returns the launch pair so the caller can close the controller.
     */
    private fun startToMainScreen() = Screen.launch().also { (_, activity) ->
        Screen.waitUntil { activity.findViewById<View>(OfferR.id.close_offer_text_view)?.isShown == true }
        Screen.click("Continue with the limited version")
        Screen.waitUntil { activity.findViewById<TabLayout>(R.id.tabs)?.isShown == true }
    }

    @Test
    fun rateUsShowsAtOnceOnAnEvenTemplateCountAndNotAgainWithin180Days() {
        // The rule counts 180 days from the last show (none yet): the clock starts at a real date.
        SystemClock.setCurrentTimeMillis(1_750_000_000_000L)
        // Clears the DataStores so no earlier test's counters or last-show time reach this one.
        Screen.freshDataStores()
        val store = ApplicationProvider.getApplicationContext<App>().rateUsDataStore
        val saved = { runBlocking { store.data.first() } }
        // The app's own start count lands first, then two saved templates.
        Screen.waitUntil { saved()[RateUsDataStoreScheme.numberOfInputsApplication] == 1 }
        // Two saved templates is an even count, the case the first launch is expected to answer
        // with the dialog.
        runBlocking { store.edit { it[RateUsDataStoreScheme.numberOfSavedTemplates] = 2 } }
        Screen.launch().first.use {
            Screen.waitUntil { rateUs in Screen.texts() }
            Screen.click("Not now")
            // Waiting for the stored last-show time, not only for the dialog to go, ensures the
            // second launch reads that time.
            Screen.waitUntil { saved()[RateUsDataStoreScheme.timeOfTheLastShow] != null && rateUs !in Screen.texts() }
        }
        Screen.launch().let { (controller, activity) ->
            controller.use {
                Screen.waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == OfferR.id.offer_fragment_dest }
                // A second of looper time lets a dialog that would show appear before the check,
                // so its absence is not just an early look.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertFalse(rateUs in Screen.texts())
            }
        }
    }

    @Test
    fun aiPopupShowsOnTheFirstSessionOnly() {
        startToMainScreen().first.use {
            Screen.waitUntil { aiPopup in Screen.texts() }
            Screen.click("Generate")
            Screen.waitUntil { aiPopup !in Screen.texts() }
        }
        startToMainScreen().first.use {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(aiPopup in Screen.texts())
        }
    }
}
