/*
 * Robolectric tests that launch the app with Screen and follow the start offer. Billing answers
 * come from BillingStandIn, and the tests read back the events BridgeAnalytics recorded. Each test
 * waits with Screen.waitUntil for a view, a text or an event, then asserts on navigation, menu
 * items, timing or events. BillingStandIn.attach clears purchases and resets its flags when a
 * client is built for a new application context, so settings from one test do not reach the next.
 */
package com.telnelio.digitalplannerapp

import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StoreOfferTest {
    /**
     * A getter, so each read calls getInstance anew. A stored value would call it when the test
     * object is made, which throws if BridgeAnalytics.init has not run yet.
     */
    private val events get() = BridgeAnalytics.getInstance().events

    @Test
    fun readyStoreOpensTheStartOfferOverTheMainScreen() {
        val started = SystemClock.uptimeMillis()
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.findNavController(R.id.nav_host_fragment)
            Screen.waitUntil { activity.findViewById<View>(OfferR.id.close_offer_text_view)?.isShown == true }
            // With a store that connects, the offer must be on screen within 5000 ms of uptime,
            // counted from before launch.
            assertTrue(SystemClock.uptimeMillis() - started < 5000)
            // The main screen sits just below the offer on the back stack, so the offer was opened
            // over it.
            assertEquals(R.id.mainFragment, nav.previousBackStackEntry?.destination?.id)
            assertTrue(events.containsAll(listOf("Screen" to mapOf("name" to "main_screen"), "offer.show" to mapOf("place" to "start"))))
        }
    }

    @Test
    fun storeNeverReadyOpensTheStartOfferAfterFiveSeconds() {
        // startConnection then answers BILLING_UNAVAILABLE, so the store never gets ready, and the
        // offer is expected no sooner than 5000 ms.
        BillingStandIn.connects = false
        val started = SystemClock.uptimeMillis()
        val (controller, activity) = Screen.launch()
        controller.use {
            Screen.waitUntil { activity.findViewById<View>(OfferR.id.close_offer_text_view)?.isShown == true }
            assertTrue(SystemClock.uptimeMillis() - started >= 5000)
        }
    }

    @Test
    fun offlinePlansShowTheNoInternetDialogInsteadOfBuying() {
        val (controller, activity) = Screen.launch()
        controller.use {
            // $2.99 is the weekly price from BillingStandIn.subscriptions, so products have loaded
            // before the network is cut.
            Screen.waitUntil { "$2.99" in Screen.texts() }
            val connectivity = activity.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setActiveNetworkInfo(null)
            activity.findViewById<View>(OfferR.id.one_week_constraint_layout).performClick()
            Screen.waitUntil { "No internet connection. Please check your connection and try again." in Screen.texts() }
            // Runs one more second of posted work, so a late purchase attempt would still log
            // IAP.buy before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(events.any { it.first == "IAP.buy" })
        }
    }

    @Test
    fun offerShowsStorePricesAndTrialAndClosesOnAPurchase() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.findNavController(R.id.nav_host_fragment)
            Screen.waitUntil { Screen.texts().containsAll(listOf("$2.99", "$6.99", "$14.99", "Try 3 days for free", "Start free trial")) }
            activity.findViewById<View>(OfferR.id.subscription_terms_text_view).performClick()
            // Joins the free P3D phase, which queryProductDetails puts first, with the P3M price
            // of 3monthsub.
            Screen.waitUntil { "3 days free, then $14.99 every 3 months. Cancel anytime." in Screen.texts() }

            activity.findViewById<View>(OfferR.id.one_week_constraint_layout).performClick()
            // purchaseOnNextFlow is still false here, so the flow answers USER_CANCELED and the
            // offer stays open.
            Screen.waitUntil { events.any { it.first == "IAP.cancel" } }
            assertEquals(OfferR.id.offer_fragment_dest, nav.currentDestination?.id)

            // Arms one purchase only; launchBillingFlow clears the flag when it records the
            // purchase.
            BillingStandIn.completeNextFlow()
            activity.findViewById<View>(OfferR.id.one_week_constraint_layout).performClick()
            Screen.waitUntil { nav.currentDestination?.id == R.id.mainFragment }
            Screen.waitUntil { events.any { it.first == "IAP.success" } }
            assertTrue(events.containsAll(listOf("IAP.buy" to mapOf("id" to "1weeksub"), "offer.close" to mapOf("place" to "start"))))
        }
    }

    @Test
    fun aPurchaseFoundAtStartLeavesTheMainScreenWithoutTheOfferItem() {
        // Recorded before launch, so the store already holds it when the app queries purchases.
        BillingStandIn.recordPurchase("1monthsub")
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.findNavController(R.id.nav_host_fragment)
            val menu = activity.findViewById<Toolbar>(R.id.main_toolbar).menu
            Screen.waitUntil { nav.currentDestination?.id == R.id.mainFragment && menu.findItem(R.id.offer_navigation)?.isVisible == false }
            // Six seconds runs past the five-second mark, to show the offer does not open late.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals(R.id.mainFragment, nav.currentDestination?.id)
            assertTrue(menu.findItem(R.id.settings_navigation).isVisible)
        }
    }
}
