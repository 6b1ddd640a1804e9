/*
 * Robolectric tests cover the drawing editor's panels. Each test launches the app with
 * Screen.launch, opens a new page through PanelsScreen.openNewPage, and works the tools bar with
 * PanelsScreen.tool, tap, slide and touch. It then checks toolsViewModel state and the rows that
 * PanelsScreen.rows reads with SQL from the app database. The @Before step clears
 * BillingStandIn.purchases, so a test is unpaid unless it records a purchase itself. That decides
 * whether premium brushes and the palette open the offer. currentPanel is 1 when no tool panel is
 * open, and the tablet test shows tool i opening panel i + 2.
 */
package com.telnelio.digitalplannerapp

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.telnelio.digitalplannerapp.PanelsScreen.click
import com.telnelio.digitalplannerapp.PanelsScreen.rows
import com.telnelio.digitalplannerapp.PanelsScreen.tap
import com.telnelio.digitalplannerapp.PanelsScreen.touch
import com.telnelio.digitalplannerapp.Screen.clickables
import com.telnelio.digitalplannerapp.Screen.texts
import com.telnelio.digitalplannerapp.common.utils.ColorUtil
import com.telnelio.digitalplannerapp.common.utils.FontUtil
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.feature.draw.R as DrawR
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ja.burhanrashid52.photoeditor.R as PhotoR
import ja.burhanrashid52.photoeditor.view.StyleTextView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PanelsTest {

    @Before
    fun unpaid() = BillingStandIn.purchases.clear()

    @Test
    fun brushPanelSettingsGoToTheNextStrokeAndPremiumBrushesAndPaletteOpenTheOffer() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val editor = PanelsScreen.openNewPage(activity)
            val shape = { editor.toolsViewModel.shapeState.value }
            PanelsScreen.tool(editor, 1)
            // On the pen tool, the fourth "brush" button selects the eraser.
            tap("brush", 3)
            assertEquals(BrushType.ERASER, shape().brushType)
            tap("brush", 0)
            tap("brush size")
            // The first slider sets the size and the second the opacity, as the saved weight of 20
            // and opacity of 100 confirm.
            PanelsScreen.slide(0, 20f)
            PanelsScreen.slide(1, 100f)
            tap("brush color")
            clickables().filter { it.texts().isEmpty() }[2].click() // the third colour swatch
            tap("done")
            // "done" closes the settings panel and returns currentPanel to 1.
            assertEquals(1, editor.toolsViewModel.currentPanel.value)
            assertFalse(clickables().any { "brush type" in it.texts() })

            // A three-point stroke is drawn so that the chosen settings get stored with a new
            // shape.
            editor.viewBinding.photoEditorView.drawingView.touch(10f to 10f, 50f to 50f, 90f to 90f)
            Screen.waitUntil { rows(activity, "SELECT * FROM shape").isNotEmpty() }
            val saved = rows(activity, "SELECT * FROM shape").single()
            // The stroke is saved as PENCIL, the type of brush 0, with the third colour, size 20
            // and opacity 100.
            assertEquals(listOf("PENCIL", ColorUtil.colorList[2], "20", "100"), listOf(saved["shapeType"], saved["shapeColor"], saved["shapeWeight"], saved["shapeOpacity"]))

            PanelsScreen.tool(editor, 1)
            tap("brush", 1)
            // Unpaid, the second brush opens the offer and leaves the brush type unchanged.
            assertEquals(OfferR.id.offer_fragment_dest, PanelsScreen.destination(activity))
            assertEquals(BrushType.PENCIL, shape().brushType)
            activity.findViewById<View>(OfferR.id.exit_offer_image_button).performClick()
            // The editor is looked up again after the offer closes, instead of reusing the earlier
            // reference.
            PanelsScreen.tool(PanelsScreen.editor(activity), 1)
            tap("brush color")
            tap("colors")
            // The full palette behind "colors" is premium as well.
            assertEquals(OfferR.id.offer_fragment_dest, PanelsScreen.destination(activity))
        }
    }

    @Test
    fun purchasedPremiumBrushesAreSelectedAndThePaletteOpens() {
        // Records a purchase of 1monthsub before launch, so the app starts as paid.
        BillingStandIn.recordPurchase("1monthsub")
        val (controller, activity) = Screen.launch()
        controller.use {
            // paid = true skips closing the offer, since openNewPage closes it only when unpaid.
            val editor = PanelsScreen.openNewPage(activity, paid = true)
            PanelsScreen.tool(editor, 1)
            tap("brush", 1)
            // Paid, the second and third brushes are selected instead of opening the offer.
            assertEquals(BrushType.FEATHER, editor.toolsViewModel.shapeState.value.brushType)
            tap("brush", 2)
            assertEquals(BrushType.PEN, editor.toolsViewModel.shapeState.value.brushType)
            tap("brush size")
            PanelsScreen.slide(1, 100f)
            tap("brush color")
            tap("colors")
            assertEquals(DrawR.id.draw_fragment_dest, PanelsScreen.destination(activity))
            assertTrue(Screen.texts().contains("Global Colors"))
            // Opening the palette keeps the lowered opacity, and its R, G and B fields show 0..255 integers.
            assertEquals(100, editor.toolsViewModel.shapeState.value.shapeOpacity)
            val fields = Screen.composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
            // The hex field and the R, G and B fields agree: hex 28 is 2 × 16 + 8 = 40 for each
            // channel.
            assertEquals(listOf("282828", "40", "40", "40"), fields.take(4))
        }
    }

    @Test
    fun textToolAddsATextThatIsTypedTappedMovedSavedReopenedAndDeleted() {
        val (controller, activity) = Screen.launch()
        controller.use {
            var editor = PanelsScreen.openNewPage(activity)
            PanelsScreen.tool(editor, 0)
            // Opening the text tool brings up the soft keyboard.
            assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
            // The editor holds one EditText, and setting its text is enough to create the text
            // row.
            PanelsScreen.all(editor.requireView()).filterIsInstance<EditText>().single().setText("Hello")
            PanelsScreen.settle()
            Screen.waitUntil { rows(activity, "SELECT text FROM text").singleOrNull()?.get("text") == "Hello" }

            // A tap on the background closes the text panel and leaves currentPanel at 1.
            editor.viewBinding.photoEditorView.source.touch(5f to 5f)
            assertEquals(1, editor.toolsViewModel.currentPanel.value)
            // The text box is the editor child that contains the text view. single fails until
            // exactly one such child exists.
            val box = { editor.viewBinding.photoEditorView.children.single { it.findViewById<StyleTextView>(PhotoR.id.tvPhotoEditorText) != null } }
            // Dragging from (5, 5) to (55, 35) moves the box and opens its panel (currentPanel 2)
            // with the box's text.
            box().touch(5f to 5f, 55f to 35f)
            assertEquals(2, editor.toolsViewModel.currentPanel.value)
            assertEquals("Hello", editor.toolsViewModel.textState.value?.text)
            // The stored x is the box's x truncated to an int, and the next line checks that it
            // moved away from 0.
            Screen.waitUntil { rows(activity, "SELECT x FROM text").single()["x"] == box().x.toInt().toString() }
            assertNotEquals("0", rows(activity, "SELECT x FROM text").single()["x"])

            editor = PanelsScreen.reopenPage(activity)
            // runCatching turns single's failure into a retry while the reopened editor is still
            // restoring the box.
            Screen.waitUntil { runCatching { box() }.isSuccess }
            assertEquals("Hello", box().findViewById<StyleTextView>(PhotoR.id.tvPhotoEditorText).text.toString())
            assertEquals(rows(activity, "SELECT x FROM text").single()["x"], box().x.toInt().toString())
            // A tap selects the box so that its close button can delete it, which removes the row.
            box().touch(5f to 5f)
            box().findViewById<View>(PhotoR.id.imgPhotoEditorClose).performClick()
            Screen.waitUntil { rows(activity, "SELECT * FROM text").isEmpty() }
        }
    }

    @Test
    fun textStyleChangesReachTheSavedText() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val editor = PanelsScreen.openNewPage(activity)
            PanelsScreen.tool(editor, 0)
            val panel = { clickables(editor.requireView().findViewById(DrawR.id.state_bottom_fragment_container)) }
            // option(i) clicks the i-th clickable without text in the panel, which switches
            // between the panel's option groups.
            val option = { i: Int -> panel().filter { it.texts().isEmpty() }[i].click() }
            tap("+")
            option(0)
            tap("Font", 1)
            PanelsScreen.slide(0, 90f)
            option(1)
            // Finds the positions of the clickables marked "palette". The expected map below shows
            // the first setting the font colour and the second the background.
            val palettes = panel().withIndex().filter { "palette" in it.value.texts() }.map { it.index }
            panel()[palettes[0] + 3].click()
            panel()[palettes[1] + 3].click()
            option(2)
            listOf("bold", "italic", "underline", "strikethrough").forEach { tap(it) }
            PanelsScreen.slide(0, 30f)
            PanelsScreen.slide(1, 40f)
            // Waits on the last change, the line spacing of 40, so that the full row is read after
            // every style has been saved.
            Screen.waitUntil { rows(activity, "SELECT interligneSize FROM text").single()["interligneSize"] == "40" }
            assertEquals(
                mapOf("fontSize" to "17", "fontName" to FontUtil.fontList[1], "rotation" to "90", "fontColor" to ColorUtil.colorList[2],
                    "backgroundColor" to ColorUtil.colorList[1], "isBold" to "1", "isItalicon" to "1", "isUnderline" to "1",
                    "isStriketrough" to "1", "kerningSize" to "30", "interligneSize" to "40"),
                rows(activity, "SELECT * FROM text").single().filterKeys { it !in setOf("id", "text", "page_id", "x", "y") })
        }
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp-land")
    fun onATabletTheToolsBarOpensEachToolAsADrawerAndASecondTapClosesIt() {
        val (controller, activity) = Screen.launch()
        controller.use {
            val editor = PanelsScreen.openNewPage(activity)
            val shown = { Screen.texts() + clickables().flatMap { it.texts() } }
            // What each drawer shows: text, brush, stickers, templates (their previews) and AI.
            listOf("Font color", "Opacity", "gallery", "sticker", "AI Art Generation").forEachIndexed { i, mark ->
                PanelsScreen.tool(editor, i)
                // Tool i opens panel i + 2 and shows its mark. For example, i = 0 (text) gives
                // panel 2 showing "Font color".
                assertEquals(i + 2 to true, editor.toolsViewModel.currentPanel.value to (mark in shown()))
                // A second tap on the same tool returns currentPanel to 1 and removes the mark
                // from the screen.
                PanelsScreen.tool(editor, i)
                assertEquals(1 to false, editor.toolsViewModel.currentPanel.value to (mark in shown()))
            }
        }
    }
}
