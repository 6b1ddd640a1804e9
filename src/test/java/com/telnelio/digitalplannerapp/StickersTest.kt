/*
 * Drives the drawing editor's stickers panel with no purchase held. One test places a free
 * sticker, drags it, reopens the page and deletes it, then finds that a premium sticker opens the
 * offer. The other brings a gallery photo through the server's background removal and saves it as
 * a photo sticker. Each check of what was stored reads the sticker table through
 * PanelsScreen.rows, whose values compare as strings. Native graphics mode gives the bitmaps real
 * pixels, which the transparency checks rely on.
 */
package com.telnelio.digitalplannerapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.telnelio.digitalplannerapp.PanelsScreen.rows
import com.telnelio.digitalplannerapp.PanelsScreen.tap
import com.telnelio.digitalplannerapp.PanelsScreen.touch
import com.telnelio.digitalplannerapp.Screen.clickables
import com.telnelio.digitalplannerapp.Screen.texts
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import ja.burhanrashid52.photoeditor.R as PhotoR
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickersTest {

    /**
     * Empties BillingStandIn.purchases before each test so the premium stickers stay locked.
     */
    @Before
    fun unpaid() = BillingStandIn.purchases.clear()

    @Test
    fun firstStickerOfACategoryIsPlacedMovedSavedReopenedAndDeletedAnotherOpensTheOffer() {
        val (controller, activity) = Screen.launch()
        controller.use {
            var editor = PanelsScreen.openNewPage(activity)
            PanelsScreen.tool(editor, 2)
            // Two of the three categories fit on a phone, then the stickers of the selected one (the first is free).
            Screen.waitUntil { stickers().size == 5 }
            tap("sticker", 1)
            // Of the three stickers after the two categories, only the first lacks the premium
            // text.
            assertEquals(listOf(false, true, true), stickers().drop(2).map { "premium" in it })
            tap("sticker", 2)
            Screen.waitUntil { rows(activity, "SELECT * FROM sticker").isNotEmpty() }
            assertEquals("stickers/food/001.png", rows(activity, "SELECT assetName FROM sticker").single()["assetName"])
            // Reads the editor var on each call, so after reopening it finds the box in the new
            // editor. single throws until exactly one child holds the image, hence the runCatching
            // wait.
            val box = { editor.viewBinding.photoEditorView.children.single { it.findViewById<View>(PhotoR.id.imgPhotoEditorImage) != null } }
            Screen.waitUntil { runCatching { box() }.isSuccess }
            // Away from the remove button in the corner.
            val middle = box().width / 2f to box().height / 2f
            box().touch(middle, middle.first + 40 to middle.second + 20)
            // The stored left is the drag's x offset: a 40 pixel move to the right is saved as
            // "40".
            Screen.waitUntil { rows(activity, "SELECT `left` FROM sticker").single()["left"] == "40" }

            editor = PanelsScreen.reopenPage(activity)
            Screen.waitUntil { runCatching { box() }.isSuccess }
            assertEquals(40f, box().translationX)
            // Touched in place first, before its close image is clicked.
            box().touch(middle)
            box().findViewById<View>(PhotoR.id.imgPhotoEditorClose).performClick()
            Screen.waitUntil { rows(activity, "SELECT * FROM sticker").isEmpty() }

            PanelsScreen.tool(editor, 2)
            Screen.waitUntil { stickers().size == 5 }
            tap("sticker", 3)
            // With no purchase held, the premium sticker opens the offer rather than being placed.
            assertEquals(OfferR.id.offer_fragment_dest, PanelsScreen.destination(activity))
        }
    }

    @Test
    fun galleryPhotoWithItsBackgroundRemovedIsSavedAsAPhotoSticker() {
        // Set before the launch so the app reaches Planner.servers, which start once per test JVM
        // on first use.
        System.setProperty("planner.server.url", Planner.servers.baseUrl())
        val (controller, activity) = Screen.launch()
        controller.use {
            val editor = PanelsScreen.openNewPage(activity)
            PanelsScreen.tool(editor, 2)
            tap("gallery")
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
            val photo = Uri.parse("content://photos/1")
            // A white photo with a red middle: the server makes the corner's white transparent.
            val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            Canvas(bitmap).drawRect(5f, 5f, 15f, 15f, Paint().apply { color = Color.RED })
            val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(activity.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
            Screen.waitUntil { Screen.texts().contains("Remove background") }
            Screen.click("Remove background")
            // A pixel value of 0 is fully transparent, so the corner's white has been removed.
            Screen.waitUntil { editor.aiArtViewModel.selectedAiImage.value?.tempImage?.getPixel(0, 0) == 0 }
            tap("Save")
            Screen.waitUntil { editor.viewBinding.photoEditorView.children.any { it.findViewById<View>(PhotoR.id.imgPhotoEditorImage) != null } }
            val sticker = rows(activity, "SELECT type, imageUri FROM sticker").single()
            assertEquals("photo", sticker["type"])
            val saved = BitmapFactory.decodeFile(sticker["imageUri"])
            // The corner (0,0) is transparent, and the middle (10,10), inside the red square drawn
            // from 5 to 15, stays opaque.
            assertEquals(0 to 255, Color.alpha(saved.getPixel(0, 0)) to Color.alpha(saved.getPixel(10, 10)))
        }
    }

    /**
     * Clickable nodes whose texts include "sticker": the categories and the stickers alike, in
     * screen order.
     */
    private fun stickers() = clickables().map { it.texts() }.filter { "sticker" in it }
}
