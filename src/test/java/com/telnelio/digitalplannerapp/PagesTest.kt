/*
 * Robolectric tests cover the Pages tab, which lists loose pages (those with a null journalId),
 * creates and deletes them, and reaches the template chooser. openAddDialog and
 * openTemplateChooser drive the phone's "CREATE NEW PAGE" dialog and wait for each destination
 * before returning. closeChooser finds the chooser's close button, and the companion's template
 * helper is also used by JournalsTest. Each test reads rows through Planner.database and confirms
 * with waitForDraw that the editor opened on the expected page.
 */
package com.telnelio.digitalplannerapp

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telnelio.digitalplannerapp.Planner.closeOffer
import com.telnelio.digitalplannerapp.Planner.database
import com.telnelio.digitalplannerapp.Planner.nav
import com.telnelio.digitalplannerapp.Planner.newPageTile
import com.telnelio.digitalplannerapp.Planner.pageTiles
import com.telnelio.digitalplannerapp.Planner.press
import com.telnelio.digitalplannerapp.Planner.savedPagesCounter
import com.telnelio.digitalplannerapp.Planner.settle
import com.telnelio.digitalplannerapp.Planner.topNodes
import com.telnelio.digitalplannerapp.Planner.topTexts
import com.telnelio.digitalplannerapp.Planner.waitForDraw
import com.telnelio.digitalplannerapp.Screen.tap
import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.digitalplannerapp.feature.page.R as PageR
import com.telnelio.digitalplannerapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class PagesTest {

    /**
     * Kept in the companion so that JournalsTest can call it as PagesTest.template.
     */
    companion object {
        /** The [index]th template of [category] in the template chooser. */
        fun template(category: String, index: Int): View {
            // Searches the last root for the category list, then the row whose name equals
            // category, then that row's inner list. Every ?. step yields null while the chooser is
            // still loading. index counts the inner list's attached child views, not adapter
            // positions.
            fun find() = Screen.roots().last().findViewById<RecyclerView>(PageR.id.choose_category_page_recycler_view)
                ?.let { categories -> (0 until categories.childCount).map { categories.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(PageR.id.category_name_text_view).text == category }
                ?.findViewById<RecyclerView>(PageR.id.choose_page_recycler_view)?.getChildAt(index)
            // find runs again after the wait, so the returned view is the one present once every
            // level exists.
            Screen.waitUntil { find() != null }
            return find()!!
        }
    }

    private fun MainActivity.openAddDialog() {
        // Also requiring mainFragment keeps the click from landing while another destination is
        // still on top.
        Screen.waitUntil { "CREATE NEW PAGE" in Screen.texts() && nav.currentDestination?.id == R.id.mainFragment }
        Screen.click("CREATE NEW PAGE")
        // "Cancel" appearing among the top texts shows that the dialog has drawn.
        Screen.waitUntil { nav.currentDestination?.id == PageR.id.page_add_fragment_dest && "Cancel" in topTexts() }
    }

    private fun MainActivity.openTemplateChooser() {
        openAddDialog()
        Screen.click("Choose a ready template")
        // The close button being found shows that the chooser's views have been inflated.
        Screen.waitUntil { nav.currentDestination?.id == PageR.id.page_choose_fragment_dest && closeChooser() != null }
    }

    /**
     * Looks through every root and returns the first close button found, or null when none is
     * shown.
     */
    private fun closeChooser() = Screen.roots().firstNotNullOfOrNull { it.findViewById<View>(PageR.id.close_choose_page_button) }

    @Test
    fun pagesTabListsLoosePagesCreatesAnEmptyOneAndOpensThePageMenu() {
        database {
            // Page 2 belongs to Trips both in the journal's list and through its journalId, so
            // only page 1 is loose.
            journalDao().insert(JournalEntity(assetName = "cover_free_blue.png", name = "Trips", pages = listOf(2)))
            pageDao().insert(PageEntity(1, "Empty Page", null, 0, null))
            pageDao().insert(PageEntity(2, "Empty Page", null, 0, 1))
        }
        val (controller, activity) = Planner.startOnTab(1)
        controller.use {
            Screen.waitUntil { pageTiles().size == 1 }
            // Only the loose page, shown by its thumbnail (an image appears once the bitmap is loaded).
            assertEquals(listOf("page"), pageTiles().single().config[SemanticsProperties.ContentDescription])
            // Goes through both ways out of the dialog, Cancel and the chooser's close button,
            // before creating a page.
            activity.openAddDialog()
            Screen.click("Cancel")
            Screen.waitUntil { activity.nav.currentDestination?.id == R.id.mainFragment }
            activity.openTemplateChooser()
            closeChooser()!!.performClick()
            activity.openAddDialog()
            Screen.click("New page")
            // The count reaches three: the two seeded pages plus the new one.
            Screen.waitUntil { database { pageDao().getPages() }.size == 3 }
            // A page created from the Pages tab has no journal.
            assertEquals(null, database { pageDao().getPagesById(3).journalId })
            activity.waitForDraw(3, null)
            Screen.waitUntil { savedPagesCounter() == 1 }

            activity.onBackPressedDispatcher.onBackPressed()
            // Two loose pages are now listed: page 1 and the new page 3.
            Screen.waitUntil { activity.nav.currentDestination?.id == R.id.mainFragment && pageTiles().size == 2 }
            pageTiles().first().press()
            Screen.waitUntil { topTexts().containsAll(listOf("Move to another journal", "Delete page", "Cancel")) }
            // A loose page's menu has no "Move to Pages" entry.
            assertFalse("Move to Pages" in topTexts())
            Screen.click("Delete page")
            Screen.waitUntil { activity.nav.currentDestination?.id == R.id.mainFragment && pageTiles().size == 1 }
            // The remaining ids show that the first tile was page 1.
            assertEquals(listOf(2L, 3L), database { pageDao().getPages().map { it.id } })
        }
    }

    /**
     * Under the tablet qualifier the Pages tab offers a "+" tile, which opens exactly the two
     * choices checked below.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    fun tabletPagesHeaderOffersANewPageAndTheTemplates() {
        val (controller, activity) = Planner.startOnTab(1)
        controller.use {
            Screen.waitUntil { activity.nav.currentDestination?.id == R.id.mainFragment }
            settle()
            newPageTile().tap()
            Screen.waitUntil { topTexts() == listOf("New page", "Choose a ready template") }
            Screen.click("Choose a ready template")
            Screen.waitUntil { activity.nav.currentDestination?.id == PageR.id.page_choose_fragment_dest && closeChooser() != null }
            closeChooser()!!.performClick()
            Screen.waitUntil { activity.nav.currentDestination?.id == R.id.mainFragment }
            settle()
            newPageTile().tap()
            Screen.waitUntil { "New page" in topTexts() }
            Screen.click("New page")
            // The database starts empty, so the new page gets id 1, which waitForDraw then
            // expects.
            Screen.waitUntil { database { pageDao().getPages() }.size == 1 }
            activity.waitForDraw(1, null)
        }
    }

    @Test
    fun templateChooserShowsTheLocalizedCategoriesSavesAFirstTemplateAndLocksTheOthersUnpaid() {
        val (controller, activity) = Planner.startOnTab(1)
        controller.use {
            activity.openTemplateChooser()
            Screen.waitUntil { topTexts().containsAll(listOf("Planning", "Habit tracker")) }
            // Without a purchase, the second Planning template opens the offer and saves nothing.
            template("Planning", 1).performClick()
            Screen.waitUntil { activity.nav.currentDestination?.id == OfferR.id.offer_fragment_dest }
            assertEquals("locked_functional", activity.nav.currentBackStackEntry!!.arguments!!.getString("place"))
            assertEquals(0, database { pageDao().getPages() }.size)

            activity.closeOffer()
            activity.openTemplateChooser()
            // The first Habit tracker template is free, so it is saved at once.
            template("Habit tracker", 0).performClick()
            Screen.waitUntil { database { pageDao().getPages() }.size == 1 }
            val page = database { pageDao().getPages() }.single()
            // The saved page keeps the template's asset path and stays loose.
            assertEquals("Page Templates/2_Habits/1_habit_tracker.webp" to null, page.pageTemplateUri to page.journalId)
            activity.waitForDraw(page.id, null)
            Screen.waitUntil { savedPagesCounter() == 1 }
        }
    }
}
