/*
 * Checks that a fresh install opens on the offer, and that closing it shows the three tabs with
 * the pager moving to the third, Inspiration.
 */
package com.telnelio.digitalplannerapp

import android.view.View
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {

    /**
     * Runs before each test so the launch sees empty DataStores, as a first install would.
     */
    @Before
    fun freshInstall() = Screen.freshDataStores()

    @Test
    fun startOpensTheOfferAndClosingItShowsTheTabsOnInspiration() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.findNavController(R.id.nav_host_fragment)
            Screen.waitUntil { nav.currentDestination?.id == OfferR.id.offer_fragment_dest }

            Screen.waitUntil { activity.findViewById<View>(OfferR.id.close_offer_text_view)?.isShown == true }
            Screen.click("Continue with the limited version")
            Screen.waitUntil { activity.findViewById<TabLayout>(R.id.tabs)?.isShown == true }
            val tabs = activity.findViewById<TabLayout>(R.id.tabs)
            assertEquals(listOf("Journals", "Pages", "Inspiration"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            // Waited for rather than asserted, since the pager moves to the third page only some
            // time after the tabs show.
            Screen.waitUntil { activity.findViewById<ViewPager2>(R.id.pager).currentItem == 2 }
        }
    }
}
