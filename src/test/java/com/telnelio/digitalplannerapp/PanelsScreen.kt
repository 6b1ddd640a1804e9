package com.telnelio.digitalplannerapp

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.telnelio.digitalplannerapp.common.utils.InspirationDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.inspirationDataStore
import com.telnelio.digitalplannerapp.Screen.clickables
import com.telnelio.digitalplannerapp.Screen.tap
import com.telnelio.digitalplannerapp.Screen.texts
import com.telnelio.digitalplannerapp.draw.ui.DrawFragment
import com.telnelio.digitalplannerapp.feature.draw.R as DrawR
import com.telnelio.digitalplannerapp.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The editor as the panel and sticker tests reach it: from the Pages tab, and its Compose controls. */
object PanelsScreen {

    /** From the app's start: closes the offer (unless [paid]), Pages tab -> create new page -> new page; returns the editor. */
    fun openNewPage(activity: MainActivity, paid: Boolean = false): DrawFragment {
        if (!paid) closeOffer()
        val pager = { activity.findViewById<ViewPager2>(R.id.pager) }
        // The first opening switches to Inspiration once, as it records the opening (its data store outlives a test).
        Screen.waitUntil { pager()?.isShown == true && runBlocking { activity.inspirationDataStore.data.first()[InspirationDataStoreScheme.isFirstOpening] } == false }
        settle()
        pager().setCurrentItem(1, false)
        // A phone shows a create button, a tablet a "+" tile first in the grid (the pager's fragment "f1").
        val pages = { navHost(activity).childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("f1")?.view }
        Screen.waitUntil { pages()?.let { clickables(it).isNotEmpty() } == true }
        clickables(pages()).first().click()
        Screen.waitUntil { Screen.texts().contains("New page") }
        Screen.click("New page")
        return editor(activity)
    }

    fun closeOffer() {
        Screen.waitUntil { Screen.texts().contains("Continue with the limited version") }
        Screen.click("Continue with the limited version")
    }

    /** Leaves the editor with back and opens the first page of the Pages tab again. */
    fun reopenPage(activity: MainActivity): DrawFragment {
        val old = editor(activity)
        // Back first closes an open panel, then leaves the editor.
        while (editorOrNull(activity) != null) activity.onBackPressedDispatcher.onBackPressed().also { settle() }
        Screen.waitUntil { clickables().any { "page" in it.texts() } }
        tap("page")
        return editor(activity).also { check(it !== old) }
    }

    fun editor(activity: MainActivity): DrawFragment {
        Screen.waitUntil { editorOrNull(activity)?.view?.findViewById<View>(DrawR.id.state_bottom_fragment_container)?.let { clickables(it).isNotEmpty() } == true }
        settle()
        return editorOrNull(activity)!!
    }

    private fun navHost(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    private fun editorOrNull(activity: MainActivity) = navHost(activity).childFragmentManager.primaryNavigationFragment as? DrawFragment

    fun destination(activity: MainActivity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Taps the [index]-th button of the tools bar (text, pen, stickers, [pages], AI). */
    fun tool(editor: DrawFragment, index: Int) =
        clickables(editor.requireView().findViewById(DrawR.id.state_bottom_fragment_container))[index].click()

    /** Lets the panels' animations end (frames come as the clock moves). */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screen.layout()
    }

    /** The [index]-th clickable showing [text] as text or content description. */
    fun tap(text: String, index: Int = 0) = (clickables().filter { text in it.texts() }.getOrNull(index) ?: error("no $text $index in ${clickables().map { it.texts() }} ${Screen.texts()}")).click()

    /** Moves the [index]-th slider on screen to [value]. */
    fun slide(index: Int, value: Float) {
        val slider = Screen.composeNodes().filter { it.config.contains(SemanticsActions.SetProgress) }[index]
        slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
        settle()
    }

    fun SemanticsNode.click() {
        tap()
        settle()
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    fun View.touch(vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        val actions = listOf(MotionEvent.ACTION_DOWN) + List(points.size - 1) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP
        actions.forEachIndexed { i, action ->
            val (x, y) = points[minOf(i, points.size - 1)]
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        settle()
    }

    /** Every view under [view], shown or not. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Rows of the app's database, each column by name. */
    fun rows(activity: MainActivity, sql: String): List<Map<String, String?>> =
        SQLiteDatabase.openDatabase(activity.getDatabasePath("planner-database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
            }
        }
}
