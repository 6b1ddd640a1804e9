/*
 * Tests the Inspiration tab against servers started for each test: the work grid and its paging,
 * likes that reach the server, the work detail shown as a sheet or a dialog depending on screen
 * size, and sending work. openInspiration launches the app, closes the offer unless the app is
 * paid, and taps "Meet AI Art". It then waits until one window shows "Author 1". Like counts are
 * checked both on screen and through servers.inspiration. The paid test records a purchase and
 * inserts a page before launching, so both exist when the app starts.
 */
package com.telnelio.digitalplannerapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.telnelio.digitalplannerapp.database.Converters
import com.telnelio.digitalplannerapp.database.PlannerDatabase
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.digitalplannerapp.inspiration.R as InspirationR
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Servers

@RunWith(AndroidJUnit4::class)
class InspirationTest {
    private val servers = Servers.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshInstallOnTheServers() {
        Screen.freshDataStores()
        // Set before any launch so the app talks to this test's servers.
        System.setProperty("planner.server.url", servers.baseUrl())
    }

    @After
    fun stopTheServers() = servers.stop()

    /** Starts the app, closes the offer (unpaid) and the AI popup, and waits for the first work on the Inspiration tab. */
    private fun openInspiration(paid: Boolean = false) = Screen.launch().also {
        if (!paid) {
            Screen.waitUntil { "Continue with the limited version" in Screen.texts() }
            Screen.click("Continue with the limited version")
        }
        Screen.waitUntil { "Meet AI Art" in Screen.texts() }
        Screen.click("Meet AI Art")
        // A single root means the popup has closed, and "Author 1" means the first page of works
        // has loaded.
        Screen.waitUntil { Screen.roots().size == 1 && "Author 1" in Screen.texts() }
    }

    private fun authors() = Screen.texts().filter { it.startsWith("Author ") }

    /** The like count shown beside a work's author. */
    private fun likesOf(author: String) = Screen.texts().let { it[it.indexOf(author) + 1] }

    /**
     * Loading indicators expose ProgressBarRangeInfo, so their presence means something is still
     * loading.
     */
    private fun SemanticsNode.spinning() = SemanticsProperties.ProgressBarRangeInfo in config

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun tabShowsSendCardAndWorksWithImagesAndScrollingToTheEndLoadsTheNextPage() {
        val (controller, _) = openInspiration()
        controller.use {
            Screen.waitUntil { Screen.composeNodes().none { it.spinning() } }
            assertTrue("Send your work" in Screen.texts())
            // How many pages the last cell has loaded by now depends on timing; the first page is there.
            assertTrue(authors().containsAll(listOf("Author 1", "Author 2")))
            assertEquals("1", likesOf("Author 1"))

            val grid = Screen.composeNodes().first { SemanticsActions.ScrollBy in it.config }
            // Scrolls the first scrollable node 10,000 px down to reach the end, which loads the
            // next page.
            grid.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
            Screen.waitUntil { "Author 7" in Screen.texts() }
            val shown = authors()
            // No author shows up twice after the next page has been added.
            assertEquals(shown.distinct(), shown)
            assertTrue(shown.containsAll(listOf("Author 6", "Author 7")))
        }
    }

    @Test
    fun heartLikesAndSecondTapUnlikesOnTheServer() {
        val (controller, _) = openInspiration()
        controller.use {
            // "star" is the first work's heart. One tap raises its likes from 1 to 2 on the server
            // and on screen; a second tap brings them back to 1.
            Screen.click("star")
            Screen.waitUntil { servers.inspiration.likes("work-1") == 2 && likesOf("Author 1") == "2" }

            Screen.click("star")
            Screen.waitUntil { servers.inspiration.likes("work-1") == 1 && likesOf("Author 1") == "1" }
        }
    }

    /**
     * Shared by the phone and tablet tests; only the expected destination differs.
     */
    private fun detailOpensWithImageAuthorAndLikeAndCloseReturns(destination: Int) {
        val (controller, activity) = openInspiration()
        controller.use {
            val nav = activity.findNavController(R.id.nav_host_fragment)
            Screen.click("Author 2")
            Screen.waitUntil { nav.currentDestination?.id == destination && Screen.roots().size == 2 }
            // The detail opens as a second root; later reads are limited to it.
            val detail = listOf(Screen.roots().last())
            Screen.waitUntil { "Author 2" in Screen.texts(detail.single()) && Screen.composeNodes(detail).none { it.spinning() } }
            assertTrue(Screen.composeNodes(detail).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("page") })
            // The detail shows only the author and the like count, 2.
            assertEquals(listOf("Author 2", "2"), Screen.texts(detail.single()))

            Screen.click("like")
            // Liking in the detail raises work-2 from 2 to 3 both on the server and in the detail.
            Screen.waitUntil { servers.inspiration.likes("work-2") == 3 && Screen.texts(detail.single()) == listOf("Author 2", "3") }

            // The detail's first clickable closes it, returning to mainFragment with one root.
            Screen.composeNodes(detail).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            Screen.waitUntil { nav.currentDestination?.id == R.id.mainFragment && Screen.roots().size == 1 }
        }
    }

    @Test
    fun workOpensItsDetailInASheetOnPhones() =
        detailOpensWithImageAuthorAndLikeAndCloseReturns(InspirationR.id.inspirationDetailBottomSheetFragment)

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun workOpensItsDetailInADialogOnTablets() =
        detailOpensWithImageAuthorAndLikeAndCloseReturns(InspirationR.id.inspirationDetailDialogFragment)

    @Test
    fun sendWorkCardOpensTheOfferWhenUnpaid() {
        val (controller, activity) = openInspiration()
        controller.use {
            Screen.click("Send your work")
            val nav = activity.findNavController(R.id.nav_host_fragment)
            Screen.waitUntil { nav.currentDestination?.id == OfferR.id.offer_fragment_dest }
        }
    }

    @Test
    fun paidSendWorkSharesChosenPagesWithNicknameByEmail() {
        // Recorded before launch so the app starts as paid and skips the offer.
        BillingStandIn.recordPurchase("1monthsub")
        // A page of the user's, as the Pages tab saves one.
        Room.databaseBuilder(context, PlannerDatabase::class.java, "planner-database").addTypeConverter(Converters()).build().apply {
            runBlocking { pageDao().insert(PageEntity(0, "Page Templates/Empty Page/0_1_page_empty_cream.webp", null)) }
            close()
        }
        val (controller, activity) = openInspiration(paid = true)
        controller.use {
            Screen.click("Send your work")
            Screen.waitUntil { "Nickname" in Screen.texts() && Screen.composeNodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("page") } }
            Screen.click("page")
            val share = { Screen.composeNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Share") } }
            Screen.waitUntil { "select" in Screen.composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            // Share stays disabled while the nickname is empty, even after a page is selected.
            assertTrue(SemanticsProperties.Disabled in share().config)

            Screen.composeNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Ann"))
            Screen.waitUntil { SemanticsProperties.Disabled !in share().config }
            Screen.click("Share")

            var started: Intent? = null
            // Robolectric records started activities; this polls until one appears and keeps it.
            Screen.waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
            // The send intent is carried in EXTRA_INTENT of the started intent, as with a chooser.
            val send = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
            assertEquals("Ann", send.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals(1, send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
            // The read grant lets the receiving app open the shared content URIs.
            assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals(listOf("content"), uris.map { it.scheme })
            // The single shared URI is queried for OpenableColumns.SIZE; a size above 0 means the
            // page was written out.
            val size = activity.contentResolver.query(uris.single(), null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) }
            assertTrue(size > 0)
        }
    }
}
