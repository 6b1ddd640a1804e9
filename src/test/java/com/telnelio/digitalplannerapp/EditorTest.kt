/*
 * Exercises the drawing editor (DrawFragment) under Robolectric with native graphics. It covers
 * opening a saved page, drawing and erasing strokes, undo and redo, the empty-page templates,
 * leaving with a thumbnail, and the premium offer. Each test runs inside app(), and toPages,
 * newPage and editorShown bring the UI to a laid-out editor before tools are used. The tools panel
 * is Compose hosted in a view container, so panel reads its semantics tree directly, and taps,
 * tool, slider and swatches pick nodes by their order and content descriptions. Results are
 * checked against database rows and against bitmaps rendered from the drawing view.
 */
package com.telnelio.digitalplannerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingStandIn
import com.telnelio.digitalplannerapp.Screen.tap
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.data.mapper.toEntityModel
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.models.Path
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings
import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.models.TextState
import com.telnelio.digitalplannerapp.draw.ui.DrawFragment
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseDialogVBFragment
import com.telnelio.digitalplannerapp.page.ui.PageFragment
import com.telnelio.digitalplannerapp.page.ui.PageViewModel
import com.telnelio.digitalplannerapp.ui.MainActivity
import com.telnelio.digitalplannerapp.core.monetization.R as MonetizationR
import com.telnelio.digitalplannerapp.feature.draw.R as DrawR
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import ja.burhanrashid52.photoeditor.R as PhotoEditorR
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    private val fragments get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments
    private val editor get() = fragments.filterIsInstance<DrawFragment>().single()
    /**
     * The view that receives the drag events and is rendered by drawn().
     */
    private val drawing get() = editor.viewBinding.photoEditorView.drawingView

    @Test
    fun openingASavedPageShowsItsTemplateShapesTextsAndStickers() {
        val template = "Page Templates/1_Planning/1_week_plan.webp"
        // Saved with pageId 0; the copy below sets the real page id.
        val sticker = Sticker(assetName = "stickers/animals/001.png", imageUri = "", type = "sticker", pageId = 0, leftX = 40f)
        // The block returns the new page's id, and also inserts the shape, text and sticker under
        // that id.
        val pageId = Planner.database {
            pageDao().insert(Page(pageTemplateUri = template, lastUpdateTime = 1).toEntityModel()).also {
                shapeDao().insert(Shape(1, it, "PENCIL", "#5061FF", 30f, 255, listOf(Path(10f, 10f, 90f, 90f))).toEntityModel())
                textDao().insert(Text.createText(pageId = it, textState = TextState("Hello"), x = 20, y = 30).toEntityModel())
                stickerDao().insert(sticker.copy(pageId = it).toEntityModel())
            }
        }
        app {
            toPages()
            // A saved page appears in the list as a node described "page".
            Screen.waitUntil { "page" in descriptions() }
            Screen.click("page")
            editorShown()
            // The one stored shape loads as one undo step, and the stored text is shown.
            Screen.waitUntil { editor.photoEditor!!.undoCount == 1 && "Hello" in Screen.texts() }
            assertEquals(pageId, editor.pageId)
            // The editor's background must be the template bitmap, compared pixel by pixel with
            // sameAs.
            val source = (editor.viewBinding.photoEditorView.source.drawable as BitmapDrawable).bitmap
            assertTrue(source.sameAs(PageAssetsLoader.getBitmap(activity, template)))
            // The text view sits two levels inside the frame that is positioned at the stored x
            // and y.
            val text = activity.findViewById<View>(PhotoEditorR.id.tvPhotoEditorText).parent.parent as View
            assertEquals(20f to 30f, text.x to text.y)
            val image = activity.findViewById<ImageView>(PhotoEditorR.id.imgPhotoEditorImage)
            assertTrue((image.drawable as BitmapDrawable).bitmap.sameAs(sticker.getBitmap(activity)))
            // The sticker's stored leftX of 40 becomes its frame's translationX.
            assertEquals(40f, (image.parent.parent as View).translationX)
            // Back from the background, the editor draws behind the system bars again.
            controller.pause().stop().restart().start().resume()
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0)
        }
    }

    @Test
    fun penDragDrawsAStrokeWithTheChosenBrushThatIsSavedAndTheEraserErasesIt() {
        app {
            newPage()
            tool(1)
            Screen.click("brush size")
            // Slider 0 sets the size to 30, and slider 1 sets the opacity to 128.
            slider(0, 30f)
            slider(1, 128f)
            Screen.click("brush color")
            Screen.waitUntil { swatches().size > 2 }
            // Swatch 1 is the one that yields "#5061FF", as the next wait shows.
            swatches()[1].tap()
            Screen.waitUntil { editor.currentShapeSettings == ShapeSettings(BrushType.PENCIL, "#5061FF", 30, 128) }
            drag()
            Screen.waitUntil { shapes().size == 1 }
            assertEquals(listOf("PENCIL", "#5061FF", 30f, 128), shapes()[0].let { listOf(it.shapeType, it.shapeColor, it.shapeWeight, it.shapeOpacity) })
            // Pixel (160, 100) lies on the stroke dragged from x 40 to 280 at y 100. Its colour is
            // #5061FF with alpha 0x80 = 128, compared per component within 0.01.
            assertArrayEquals(Color.valueOf(0x805061FF.toInt()).components, Color.valueOf(drawn().getPixel(160, 100)).components, 0.01f)

            tool(1)
            // With the pen tool open again, four nodes are described "brush"; index 3 picks the
            // eraser, as the next wait confirms.
            Screen.waitUntil { taps().count { "brush" in it.descriptions } == 4 }
            taps().filter { "brush" in it.descriptions }[3].tap()
            Screen.waitUntil { editor.currentShapeSettings.brushType == BrushType.ERASER }
            drag()
            Screen.waitUntil { shapes().size == 2 }
            assertEquals("ERASER", shapes()[1].shapeType)
            // The eraser stroke over the same line leaves the pixel fully transparent.
            assertEquals(0, Color.alpha(drawn().getPixel(160, 100)))

            leaveAndReopen()
            // After reopening, both stored shapes are replayed as two undo steps, and the pixel
            // stays erased.
            Screen.waitUntil { editor.photoEditor!!.undoCount == 2 }
            assertEquals(0, Color.alpha(drawn().getPixel(160, 100)))
        }
    }

    @Test
    fun undoRemovesTheLastStrokeAndItsRowAndRedoBringsItBack() {
        app {
            newPage()
            tool(1)
            // Two strokes at y 60 and y 160, stored in that order.
            drag(y = 60f)
            drag(y = 160f)
            Screen.waitUntil { shapes().size == 2 }
            assertButtons(undo = true, redo = false)

            editor.viewBinding.undoImageButton.performClick()
            Screen.waitUntil { shapes().size == 1 }
            // Undo removes the later stroke, so the remaining row, oldest by id, is the one at y
            // 60.
            assertEquals(60f, shapes()[0].vector[0].y1)
            assertEquals(1 to 1, editor.photoEditor!!.undoCount to editor.photoEditor!!.redoCount)
            assertButtons(undo = true, redo = true)
            editor.viewBinding.undoImageButton.performClick()
            Screen.waitUntil { shapes().isEmpty() }
            assertButtons(undo = false, redo = true)

            editor.viewBinding.redoImageButton.performClick()
            // Two redos restore both strokes and both rows.
            editor.viewBinding.redoImageButton.performClick()
            Screen.waitUntil { shapes().size == 2 }
            assertButtons(undo = true, redo = false)
        }
    }

    @Test
    fun pagesToolOnAnEmptyPageSetsAFreeBackgroundAndOffersTheOthers() {
        app {
            newPage()
            // On an empty page the main bar has five buttons, including the pages button at index
            // 3.
            Screen.waitUntil { taps().size == 5 }
            tool(3)
            val blue = "Page Templates/Empty Page/0_2_page_empty_blue.webp"
            // Grid item 1 is the free blue background. Choosing it closes the template dialog.
            templates().getChildAt(1).performClick()
            Screen.waitUntil { fragments.none { it is EmptyPageChooseDialogVBFragment } }
            Screen.waitUntil { (editor.viewBinding.photoEditorView.source.drawable as BitmapDrawable).bitmap.sameAs(PageAssetsLoader.getBitmap(activity, blue)) }
            // The choice is also written to the page row's pageTemplateUri.
            assertEquals(blue, Planner.database { pageDao().getPagesById(editor.pageId!!) }.pageTemplateUri)

            tool(3)
            // Grid item 3 is not free, so it opens the offer with place "locked_functional".
            templates().getChildAt(3).performClick()
            Screen.waitUntil { nav.currentDestination?.id == OfferR.id.offer_fragment_dest }
            assertEquals("locked_functional", nav.currentBackStackEntry!!.arguments!!.getString("place"))
        }
    }

    @Test
    fun leavingSavesAThumbnailForThePageListAndPremiumOpensTheOfferUntilPurchased() {
        app {
            newPage()
            // The editor's size is captured so the thumbnail can be compared with it later.
            val size = editor.viewBinding.photoEditorView.run { width to height }
            editor.viewBinding.drawPremiumImageButton.performClick()
            Screen.waitUntil { nav.currentDestination?.id == OfferR.id.offer_fragment_dest }
            // The premium button opens the offer with place "premium".
            assertEquals("premium", nav.currentBackStackEntry!!.arguments!!.getString("place"))
            BillingStandIn.completeNextFlow()
            Screen.waitUntil { activity.findViewById<View>(OfferR.id.one_week_constraint_layout)?.isShown == true }
            activity.findViewById<View>(OfferR.id.one_week_constraint_layout).performClick()
            editorShown()
            // Once the purchase has gone through, the premium button is hidden.
            Screen.waitUntil { !editor.viewBinding.drawPremiumImageButton.isShown }

            editor.viewBinding.backDrawImageButton.performClick()
            Screen.waitUntil { "page" in descriptions() }
            // The PageFragment is a child of the host's fragments. Its view model's preloadedPages
            // holds pairs of page and bitmap.
            val pages = fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PageFragment>().single()
                .let { ViewModelProvider(it)[PageViewModel::class.java].preloadedPages }
            // Leaving saves a thumbnail path for the page; the preloaded bitmap then has the
            // editor's width and height.
            Screen.waitUntil { pages.value.singleOrNull()?.first?.miniatureImageSrc != null }
            assertEquals(size, pages.value[0].second!!.run { width to height })
        }
    }

    @Before
    fun freshInstall() = Screen.freshDataStores()

    private fun app(test: () -> Unit) {
        val (controller, activity) = Screen.launch()
        this.activity = activity
        this.controller = controller
        controller.use { test() }
    }

    /** From the start (offer closed) to the Pages tab. */
    private fun toPages() {
        Screen.waitUntil { "Continue with the limited version" in Screen.texts() }
        Screen.click("Continue with the limited version")
        // The first opening switches once to Inspiration, whenever its setting is read.
        Screen.waitUntil {
            // Each poll puts the pager back on item 1 if it moved, so a late switch cannot leave
            // the Pages tab hidden.
            activity.findViewById<ViewPager2>(R.id.pager)?.run { if (currentItem != 1) setCurrentItem(1, false) }
            "CREATE NEW PAGE" in Screen.texts()
        }
    }

    /** Pages tab, "Create new page", "New page": the editor on an empty page, laid out. */
    private fun newPage() {
        toPages()
        Screen.click("CREATE NEW PAGE")
        Screen.waitUntil { "New page" in Screen.texts() }
        Screen.click("New page")
        editorShown()
    }

    private fun editorShown() = Screen.waitUntil {
        // Ready means: the draw destination is current, the top fragment is a DrawFragment with a
        // nonzero width, and the tools panel has clickable nodes.
        nav.currentDestination?.id == DrawR.id.draw_fragment_dest && (fragments.lastOrNull() as? DrawFragment)?.view?.width ?: 0 > 0 && taps().isNotEmpty()
    }

    private fun leaveAndReopen() {
        editor.viewBinding.backDrawImageButton.performClick()
        Screen.waitUntil { "page" in descriptions() }
        Screen.click("page")
        editorShown()
    }

    /** The tools panel's nodes, in order (main bar: text, pen, sticker, [pages], AI). */
    private fun panel(): List<SemanticsNode> {
        // Both lookups return an empty list while the container or its Compose root is not there
        // yet, so waits can poll this safely.
        val container = activity.findViewById<ViewGroup>(DrawR.id.state_bottom_fragment_container) ?: return emptyList()
        // The Compose root is the first child of the container's first child, and exposes its
        // semantics through RootForTest.
        val root = (container.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? RootForTest ?: return emptyList()
        // Merged nodes, so a button's label and icon description are found on the node that can be
        // clicked.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun taps() = panel().filter { it.config.contains(SemanticsActions.OnClick) }

    private fun tool(index: Int) {
        // The main bar is shown when there are at least four clickables and none of them has a
        // description, since the pen panel's nodes have descriptions.
        Screen.waitUntil { taps().size >= 4 && taps().none { it.descriptions.isNotEmpty() } }
        taps()[index].tap()
        // Only the pen tool, index 1, needs the extra wait for its "brush type" node.
        Screen.waitUntil { index != 1 || "brush type" in descriptions() }
    }

    /** Moves the brush panel's [index]th slider (size, opacity) to [value], as a drag would. */
    private fun slider(index: Int, value: Float) {
        Screen.waitUntil { panel().count { it.config.contains(SemanticsActions.SetProgress) } == 2 }
        // Of the two nodes with SetProgress, index 0 is size and index 1 is opacity.
        panel().filter { it.config.contains(SemanticsActions.SetProgress) }[index].config[SemanticsActions.SetProgress].action!!(value)
        // Done once the same slider's ProgressBarRangeInfo reports the new value.
        Screen.waitUntil { panel().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }[index].current == value }
    }

    /**
     * The colour swatches are the clickables with no content description.
     */
    private fun swatches() = taps().filter { it.descriptions.isEmpty() }

    private val SemanticsNode.descriptions get() = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun descriptions() = Screen.composeNodes().flatMap { it.descriptions }

    /** A finger drawn across the page along y. */
    private fun drag(y: Float = 100f) {
        val start = SystemClock.uptimeMillis()
        listOf(40f, 120f, 200f, 280f).forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 3 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(start, start + i * 20L, action, x, y, 0).also { drawing.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * Renders the drawing view into a new ARGB bitmap of its size, so single pixels can be read.
     */
    private fun drawn() = Bitmap.createBitmap(drawing.width, drawing.height, Bitmap.Config.ARGB_8888).also { drawing.draw(Canvas(it)) }

    /**
     * Sorted by id so index 0 is the oldest stroke. editor.pageId must already be set.
     */
    private fun shapes() = Planner.database { shapeDao().getShapesByPageId(editor.pageId!!.toInt()) }.sortedBy { it.id }

    private fun templates(): RecyclerView {
        // Waits for the template dialog's view to exist before reading its grid.
        Screen.waitUntil { fragments.any { it is EmptyPageChooseDialogVBFragment && it.view != null } }
        val grid = fragments.filterIsInstance<EmptyPageChooseDialogVBFragment>().single().requireView()
            .findViewById<RecyclerView>(DrawR.id.grid_empty_pages_recycler_view)
        // Returned only once all four templates are laid out, so getChildAt(1) and getChildAt(3)
        // exist.
        Screen.waitUntil { grid.childCount == 4 }
        return grid
    }

    private fun assertButtons(undo: Boolean, redo: Boolean) {
        // A button's colour filter is the focused colour when it is enabled and the placeholder
        // colour when it is not, both applied with SRC_ATOP.
        fun filter(on: Boolean) = PorterDuffColorFilter(
            ContextCompat.getColor(activity, if (on) MonetizationR.color.focused_color else MonetizationR.color.place_holed_color),
            PorterDuff.Mode.SRC_ATOP
        )
        assertEquals(listOf(filter(undo), filter(redo)), listOf(editor.viewBinding.undoImageButton.colorFilter, editor.viewBinding.redoImageButton.colorFilter))
    }
}
