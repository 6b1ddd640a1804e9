package com.telnelio.digitalplannerapp

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.telnelio.digitalplannerapp.common.utils.InspirationDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.inspirationDataStore
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import com.telnelio.digitalplannerapp.database.PlannerDatabase
import com.telnelio.digitalplannerapp.Screen.tap
import com.telnelio.digitalplannerapp.Screen.texts
import com.telnelio.digitalplannerapp.feature.draw.R as DrawR
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.digitalplannerapp.database.di.DatabaseModule
import com.telnelio.digitalplannerapp.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.Servers

/** The journals and pages tests' start of the app, and the database file as another start of the app opens it. */
object Planner {
    /** The server stand-ins, started once for the tests that reach a server. */
    val servers by lazy { Servers.start(0) }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts the app as on a fresh install, closes the start offer and shows tab [tab] (0 Journals, 1 Pages). */
    fun startOnTab(tab: Int): Pair<ActivityController<MainActivity>, MainActivity> {
        Screen.freshDataStores()
        System.setProperty("planner.server.url", servers.baseUrl())
        val (controller, activity) = Screen.launch()
        Screen.waitUntil { Screen.texts().contains("Continue with the limited version") }
        Screen.click("Continue with the limited version")
        // The first opening switches once to Inspiration: choose the tab after it has.
        Screen.waitUntil {
            activity.findViewById<TabLayout>(R.id.tabs)?.isShown == true &&
                runBlocking { context.inspirationDataStore.data.first()[InspirationDataStoreScheme.isFirstOpening] } == false
        }
        // The first session's AI popup: closed with its cross.
        Screen.waitUntil { Screen.roots().last() != activity.window.decorView && "Meet AI Art" in topTexts() }
        tapOnTop("Meet AI Art")
        Screen.waitUntil { Screen.roots().last() == activity.window.decorView }
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        return controller to activity
    }

    val MainActivity.nav: NavController get() = findNavController(R.id.nav_host_fragment)

    /** Runs [block] on the database file opened through the app's own builder, then closes it. */
    fun <T> database(block: suspend PlannerDatabase.() -> T): T {
        val db = DatabaseModule().provideDatabase(context)
        return try { runBlocking { db.block() } } finally { db.close() }
    }

    /** Lets half a second of frames pass (sheets settle, a selection follows the layout). */
    fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screen.layout()
        Thread.sleep(20)
    }

    /** The texts and the Compose nodes of the top window (a dialog or sheet over the screen). */
    fun topTexts() = Screen.texts(Screen.roots().last())
    fun topNodes() = Screen.composeNodes(listOf(Screen.roots().last()))

    /** Taps what the top window shows as [text] (or content description); the same may stand beneath it. */
    fun tapOnTop(text: String) = topNodes().first { SemanticsActions.OnClick in it.config && text in it.texts() }.tap()

    /** Long-presses the node (any window) that shows [text]. */
    fun longPress(text: String) = Screen.composeNodes().first { SemanticsActions.OnLongClick in it.config && text in it.texts() }.press()

    /** The page tiles of the top window: long-clickable and without text. */
    fun pageTiles(): List<SemanticsNode> = topNodes().filter {
        SemanticsActions.OnLongClick in it.config && SemanticsProperties.Text !in it.config
    }

    /** The top window's tile that adds a page: a button with neither text nor description. */
    fun newPageTile() = topNodes().first {
        SemanticsActions.OnClick in it.config && SemanticsActions.OnLongClick !in it.config &&
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config &&
            it.boundsInRoot.height > 48
    }

    /** Waits for the editor's destination and checks the page and journal its deep link carries. */
    fun MainActivity.waitForDraw(pageId: Long, journalId: String?) {
        Screen.waitUntil { nav.currentDestination?.id == DrawR.id.draw_fragment_dest }
        assertEquals(pageId, nav.currentBackStackEntry!!.arguments!!.getLong("pageId"))
        assertEquals(journalId, nav.currentBackStackEntry!!.arguments!!.getString("journalId"))
    }

    /** The rate-us counter of saved pages. */
    fun savedPagesCounter() = runBlocking { context.rateUsDataStore.data.first()[RateUsDataStoreScheme.numberOfSavedTemplates] ?: 0 }

    /** Closes a non-start offer with its cross (the offer swallows back). */
    fun MainActivity.closeOffer() {
        Screen.waitUntil { findViewById<View>(OfferR.id.exit_offer_image_button)?.isShown == true }
        findViewById<View>(OfferR.id.exit_offer_image_button).performClick()
    }

    fun SemanticsNode.press() = config[SemanticsActions.OnLongClick].action!!.invoke()
}
