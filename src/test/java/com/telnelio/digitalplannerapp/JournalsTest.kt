/*
 * Robolectric tests drive the journal screens of MainActivity from end to end. Each one seeds rows
 * through Planner.database, starts the app on a tab with Planner.startOnTab, and acts on Compose
 * semantics and views through Screen and the Planner helpers. It then checks both the navigation
 * destination and the stored rows. Loading, navigation and database writes finish asynchronously,
 * so every step first waits with Screen.waitUntil and usually calls settle after a tap. Each test
 * seeds its own journals, and the assertions on journal ids 1 and 2 rely on the first seeded
 * journal getting id 1.
 */
package com.telnelio.digitalplannerapp

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telnelio.digitalplannerapp.Planner.closeOffer
import com.telnelio.digitalplannerapp.Planner.database
import com.telnelio.digitalplannerapp.Planner.nav
import com.telnelio.digitalplannerapp.Planner.newPageTile
import com.telnelio.digitalplannerapp.Planner.waitForDraw
import com.telnelio.digitalplannerapp.Planner.pageTiles
import com.telnelio.digitalplannerapp.Planner.press
import com.telnelio.digitalplannerapp.Planner.settle
import com.telnelio.digitalplannerapp.Planner.longPress
import com.telnelio.digitalplannerapp.Planner.tapOnTop
import com.telnelio.digitalplannerapp.Planner.topNodes
import com.telnelio.digitalplannerapp.Planner.topTexts
import com.telnelio.digitalplannerapp.Screen.tap
import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import com.telnelio.digitalplannerapp.database.entity.StickerEntity
import com.telnelio.digitalplannerapp.database.entity.TextEntity
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.digitalplannerapp.feature.page.R as PageR
import com.telnelio.digitalplannerapp.journal.R as JournalR
import com.telnelio.digitalplannerapp.ui.MainActivity
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class JournalsTest {

    /**
     * Inserts one journal per name in argument order, all with the same free blue cover and no
     * pages named. The order fixes their ids, so the first name becomes journal 1 in the
     * assertions below.
     */
    private fun seedJournals(vararg names: String) = database {
        names.forEach { journalDao().insert(JournalEntity(assetName = "cover_free_blue.png", name = it)) }
    }

    /**
     * Waits for the name because the list loads from the database after launch. After the click it
     * waits until journalPagesFragment is current, then settles so that later tile lookups find
     * the drawn grid.
     */
    private fun MainActivity.openJournal(name: String) {
        Screen.waitUntil { Screen.texts().contains(name) }
        Screen.click(name)
        Screen.waitUntil { nav.currentDestination?.id == JournalR.id.journalPagesFragment }
        settle()
    }

    @Test
    fun journalsTabListsTheStoredJournalsAndLongPressDeletesOne() {
        // Two journals are seeded so that deleting one still leaves a list to compare against.
        seedJournals("Trips", "Work")
        val (controller, activity) = Planner.startOnTab(0)
        controller.use {
            // "Pages: 0" shows that journals seeded without pages report a count of zero.
            Screen.waitUntil { Screen.texts().containsAll(listOf("Trips", "Work", "Pages: 0")) }
            longPress("Trips")
            Screen.waitUntil { Screen.texts().contains("Delete") }
            Screen.click("Delete")
            // Waiting for the name to leave the screen puts the database read after the deletion
            // has shown up.
            Screen.waitUntil { "Trips" !in Screen.texts() }
            assertEquals(listOf("Work"), database { journalDao().getAll().map { it.name } })
        }
    }

    /**
     * The w1024dp-h768dp qualifier gives the tablet layout. There "+ JOURNAL" opens the covers as
     * journalTemplatesDialogFragment, not the full-screen fragment the phone test reaches.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    fun tabletListsJournalsInItsGridAndCreatesOneThroughTheCoversDialog() {
        seedJournals("Trips")
        val (controller, activity) = Planner.startOnTab(0)
        controller.use {
            Screen.waitUntil { Screen.texts().contains("Trips") }
            // Four columns: a journal takes less than a third of the width.
            assertTrue(Screen.composeNodes().first { "Trips" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }.size.width < activity.window.decorView.width / 3)
            Screen.click("+ JOURNAL")
            Screen.waitUntil { activity.nav.currentDestination?.id == JournalR.id.journalTemplatesDialogFragment && "Ready" in topTexts() }
            // Unpaid, only the cover without "free" in its name carries the premium label.
            assertEquals(1, topNodes().count { "premium" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } })
            // Row items: an invisible edge, pink, yellow, blue, an edge, each as wide as its image once that has loaded.
            // A scroll to pink stops short while blue has not, so it is repeated until pink leads the row (Compose gives
            // the row's position as 500 per item before the first in view, plus its offset): pink, yellow and blue are
            // then in view, and the middle one, yellow, is drawn at 90 % of the row's height and taken.
            val row = { topNodes().first { SemanticsActions.ScrollToIndex in it.config } }
            // Only row children whose content description matches this exact list count as covers.
            // The wait below checks their widths, since those stay zero until each image has
            // loaded.
            val covers = { row().children.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") } }
            Screen.waitUntil {
                // Index 1 is pink, because the invisible edge holds index 0 in the row order
                // described above.
                row().config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
                settle()
                // The inner wait keeps the position check from running before every cover has a
                // real width, since the scroll position depends on those widths.
                Screen.waitUntil { covers().all { it.size.width > 0 } }
                // With pink leading, one item (the edge) lies before it with no offset, giving 500
                // × 1 + 0 = 500.
                row().config[SemanticsProperties.HorizontalScrollAxisRange].value() == 500f
            }
            val height = row().size.height
            // For a row 200 px high the expected heights are 200, 180 and 200. For 145 px the
            // middle one is 130.5, which roundToInt turns into 131.
            Screen.waitUntil { covers().map { it.size.height } == listOf(height, (height * 0.9f).roundToInt(), height) }
            // The first node that accepts SetText is the name field. Setting "Ideas" through the
            // semantics action avoids typing into it.
            topNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Ideas"))
            settle()
            Screen.click("Ready")
            // On a tablet, creating a journal goes on to journalPagesDialogFragment.
            Screen.waitUntil { activity.nav.currentDestination?.id == JournalR.id.journalPagesDialogFragment }
            // Trips is mapped to its bare name, so only the new journal's cover is compared. The
            // expected order assumes getAll returns journals in insertion order.
            assertEquals(listOf("Trips", "Ideas" to "cover_free_yellow.png"), database { journalDao().getAll().map { if (it.name == "Trips") it.name else it.name to it.assetName } })
        }
    }

    @Test
    fun aFreeCoverCreatesTheJournalAndOpensItsPagesAnotherOpensTheOfferUnpaid() {
        val (controller, activity) = Planner.startOnTab(0)
        controller.use {
            Screen.waitUntil { Screen.texts().contains("+ JOURNAL") }
            Screen.click("+ JOURNAL")
            // On a phone the covers open as journalTemplatesFragment, not the dialog used on
            // tablets.
            Screen.waitUntil { activity.nav.currentDestination?.id == JournalR.id.journalTemplatesFragment && "Ready" in topTexts() }
            settle()
            // The first cover is cover_premium_pink.png.
            Screen.click("Ready")
            // With no purchase, the premium cover sends Ready to the offer instead of creating the
            // journal.
            Screen.waitUntil { activity.nav.currentDestination?.id == OfferR.id.offer_fragment_dest }
            // The offer receives "locked_functional" as its place argument.
            assertEquals("locked_functional", activity.nav.currentBackStackEntry!!.arguments!!.getString("place"))
            // Nothing is written while the offer is shown.
            assertEquals(emptyList<JournalEntity>(), database { journalDao().getAll() })

            activity.closeOffer()
            Screen.waitUntil { Screen.texts().contains("+ JOURNAL") }
            Screen.click("+ JOURNAL")
            Screen.waitUntil { "Ready" in topTexts() }
            settle()
            // After scrolling to index 2, Ready takes the free blue cover, as the assertion below
            // checks.
            Screen.composeNodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
            settle()
            Screen.click("Ready")
            Screen.waitUntil { activity.nav.currentDestination?.id == JournalR.id.journalPagesFragment }
            // The name field was left untouched, so the journal gets the name "My journal".
            assertEquals(listOf("cover_free_blue.png" to "My journal"), database { journalDao().getAll().map { it.assetName to it.name } })
            Screen.waitUntil { topTexts().containsAll(listOf("Pages", "My journal")) }
        }
    }

    @Test
    fun journalPagesAddAnEmptyPageOrATemplateAndOpenTheirPagesInTheEditor() {
        seedJournals("Trips")
        val (controller, activity) = Planner.startOnTab(0)
        controller.use {
            activity.openJournal("Trips")
            // The new-page tile opens a choice between "Free drawing" and "Choose a ready
            // template".
            newPageTile().tap()
            settle()
            Screen.click("Free drawing")
            Screen.waitUntil { database { pageDao().getPages() }.isNotEmpty() }
            val page = database { pageDao().getPages() }.single()
            // The page is linked both ways: its journalId points to journal 1, and journal 1's
            // pages list holds its id.
            assertEquals(1L, page.journalId)
            assertEquals(listOf(page.id), database { journalDao().get(1)!!.pages })
            // The second argument of waitForDraw is the journal id as a string here, and null for
            // loose pages in PagesTest.
            activity.waitForDraw(page.id, "1")

            // Back leaves the editor. The journal is opened again by name before the next step.
            activity.onBackPressedDispatcher.onBackPressed()
            activity.openJournal("Trips")
            // The page created above now appears as the only tile, and tapping it reopens the same
            // page id.
            Screen.waitUntil { pageTiles().size == 1 }
            pageTiles().single().tap()
            activity.waitForDraw(page.id, "1")

            activity.onBackPressedDispatcher.onBackPressed()
            activity.openJournal("Trips")
            newPageTile().tap()
            settle()
            Screen.click("Choose a ready template")
            Screen.waitUntil { activity.nav.currentDestination?.id == PageR.id.page_choose_fragment_dest }
            // The template chooser started from a journal receives the journal id as the string
            // argument "1".
            assertEquals("1", activity.nav.currentBackStackEntry!!.arguments!!.getString("journalId"))
            // Uses the helper shared from PagesTest to pick the first Planning template.
            PagesTest.template("Planning", 0).performClick()
            Screen.waitUntil { database { pageDao().getPages() }.size == 2 }
            // last() assumes getPages returns rows in insertion order, so the template page
            // follows the free page.
            val templatePage = database { pageDao().getPages() }.last()
            // The template page keeps its asset path and belongs to journal 1.
            assertEquals("Page Templates/1_Planning/1_week_plan.webp" to 1L, templatePage.pageTemplateUri to templatePage.journalId)
            activity.waitForDraw(templatePage.id, "1")
        }
    }

    @Test
    fun pageMenuMovesAPageToAnotherJournalOrOutToPagesOrDeletesItWithAllItHolds() {
        // Writes a one-byte thumbnail file. It is the one page 3 names, so the final step can
        // prove that deleting a page removes its file.
        Planner.context.openFileOutput("thumbnail.png", Context.MODE_PRIVATE).use { it.write(1) }
        seedJournals("Trips", "Work")
        database {
            (1L..3L).forEach { pageDao().insert(PageEntity(it, "Empty Page", if (it == 3L) "thumbnail.png" else null, 0, 1)) }
            // Journal 1 lists pages 1, 2 and 3 in that order, so each step below acts on its first
            // tile in turn: page 1, then 2, then 3.
            journalDao().update(journalDao().get(1)!!.copy(pages = listOf(1, 2, 3)))
            // The shape, text and sticker are all tied to page 3, which the final count checks
            // after page 3 is deleted.
            shapeDao().insert(ShapeEntity(1, 3, "BRUSH", "#000000", 1f, 255, emptyList()))
            textDao().insert(TextEntity(0, "hi", 3, 0, 0, "", 0, "#000000", 12, 0, 0, "#ffffff", false, false, false, false))
            stickerDao().insert(StickerEntity(0, "star.png", "", "asset", 3, 0f, 0f, 1f, 1f, 0f))
        }
        val (controller, activity) = Planner.startOnTab(0)
        controller.use {
            activity.openJournal("Trips")
            Screen.waitUntil { pageTiles().isNotEmpty() }
            // Inside a journal the page menu also offers "Move to Pages", which the loose-page
            // menu in PagesTest lacks.
            pageTiles().first().press()
            Screen.waitUntil { topTexts().containsAll(listOf("Move to another journal", "Move to Pages", "Delete page", "Cancel")) }
            Screen.click("Move to another journal")
            Screen.waitUntil { activity.nav.currentDestination?.id == R.id.chooseJournalFragment && "Work" in topTexts() }
            // The chooser leaves out the journal the page already belongs to.
            assertFalse("Trips" in topTexts())
            tapOnTop("Work")
            Screen.waitUntil { database { pageDao().getPagesById(1).journalId } == 2L }
            // The move updates both lists: page 1 leaves Trips (leaving 2 and 3) and is added to
            // Work.
            assertEquals(listOf(listOf(2L, 3L), listOf(1L)), database { journalDao().getAll().map { it.pages } })

            Screen.waitUntil { activity.nav.currentDestination?.id == JournalR.id.journalPagesFragment }
            settle()
            pageTiles().first().press()
            Screen.waitUntil { "Move to Pages" in topTexts() }
            Screen.click("Move to Pages")
            // Moving out drops page 2 from journal 1, and the next assertion shows its journalId
            // becoming null.
            Screen.waitUntil { database { journalDao().get(1)!!.pages } == listOf(3L) }
            assertEquals(null, database { pageDao().getPagesById(2).journalId })

            Screen.waitUntil { activity.nav.currentDestination?.id == JournalR.id.journalPagesFragment }
            settle()
            pageTiles().first().press()
            Screen.waitUntil { "Delete page" in topTexts() }
            Screen.click("Delete page")
            // Only page 3 is deleted, so the loose page 2 and page 1 in Work remain.
            Screen.waitUntil { database { pageDao().getPages() }.size == 2 }
            database {
                assertEquals(emptyList<Long>(), journalDao().get(1)!!.pages)
                // A sum of zero over the three page-3 lookups shows that the deletion also removed
                // the shapes, texts and stickers.
                assertEquals(0, shapeDao().getShapesByPageId(3).size + textDao().getTextsByPageId(3).size + stickerDao().getByPageId(3).size)
            }
            assertFalse(Planner.context.getFileStreamPath("thumbnail.png").exists())
        }
    }
}
