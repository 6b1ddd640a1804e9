/*
 * Drives the editor's AI art tool end to end under Robolectric, with native graphics, against
 * servers whose base URL reaches the app through a system property. Each test runs inside app(),
 * which launches MainActivity through Screen and keeps it for the nav, editor and ai getters.
 * openAiTool walks from the first screen to an empty page and opens the AI panel. The generate,
 * sheet, page and results helpers then pick the panel's clickable semantics nodes by their order:
 * header, tabs, then the open tab's items. Outcomes are checked in the tries preferences, the
 * favourites folder, the view model, MediaStore and the editor's added stickers.
 */
package com.telnelio.digitalplannerapp

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingStandIn
import com.telnelio.digitalplannerapp.Screen.clickables
import com.telnelio.digitalplannerapp.Screen.tap
import com.telnelio.digitalplannerapp.Screen.texts
import com.telnelio.digitalplannerapp.draw.ui.DrawFragment
import com.telnelio.digitalplannerapp.feature.draw.R as DrawR
import com.telnelio.digitalplannerapp.feature.offer.R as OfferR
import com.telnelio.digitalplannerapp.ui.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Servers

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiArtTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own servers, and
     * stopTheServers stops them.
     */
    private val servers = Servers.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var activity: MainActivity
    /**
     * This is a getter, so it reads the activity each time; that lets it work once app() has set
     * activity.
     */
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Resolved again on each access, because the DrawFragment only exists after a page is opened;
     * single() throws if there is none or more than one.
     */
    private val editor get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<DrawFragment>().single()
    private val ai get() = editor.aiArtViewModel
    /**
     * The limit store the tests seed and read, under the keys "tries" and "last_try_time".
     */
    private val tries get() = context.getSharedPreferences("ai_art_limit", Context.MODE_PRIVATE)
    /**
     * File.list returns null while the folder does not exist yet, so this yields an empty list
     * then.
     */
    private val favourites get() = File(context.filesDir, "favorites_folder").list().orEmpty().toList()

    @Before
    fun freshInstallOnTheServers() {
        Screen.freshDataStores()
        // Set before app() launches the activity, so the app is pointed at this test's servers.
        System.setProperty("planner.server.url", servers.baseUrl())
    }

    @After
    fun stopTheServers() = servers.stop()

    @Test
    fun aHintAndGenerateShowTheProgressThenTheServersImagesAndUseATryButNotOfflineOrWithAnEmptyPrompt() {
        app {
            openAiTool()
            // With an empty prompt, the Generate button carries the Disabled semantics property.
            assertTrue(generate().config.contains(SemanticsProperties.Disabled))
            // Tapping a hint fills the prompt, which enables Generate.
            Screen.click("A cute cat reading a book")
            Screen.waitUntil { !generate().config.contains(SemanticsProperties.Disabled) }
            // Robolectric's ConnectivityManager shadow lets the test turn the default network off
            // and back on.
            val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
            network.setDefaultNetworkActive(false)
            generate().tap()
            Screen.waitUntil { "No internet connection. Please check your connection and try again." in Screen.texts() }
            Screen.click("OK")
            network.setDefaultNetworkActive(true)
            generate().tap()
            Screen.waitUntil { Screen.texts().any { it.startsWith("Generating ") } }
            // Generation goes through the servers, so this waits up to 30. Besides "Results", the
            // panel then shows the count of tries left, "2".
            Screen.waitUntil(30) { "Results" in Screen.texts() && "2" in Screen.texts() }
            // Every one of the four result files must decode as a 512 x 512 bitmap.
            assertEquals(List(4) { 512 to 512 }, ai.result.map { BitmapFactory.decodeFile(it.path).run { width to height } })
            // The stored counter is 2 after one online generation; the earlier offline tap did not
            // lower it further.
            assertEquals(2, tries.getInt("tries", -1))
        }
    }

    @Test
    fun threeTriesRenewOnANewDayThenTheLimitDialogOpensTheOfferWhereAPurchaseLiftsTheLimit() {
        // Seeds zero tries with the last try exactly one day earlier (86,400,000 ms), so opening
        // the tool renews the counter to 3.
        tries.edit().putInt("tries", 0).putLong("last_try_time", System.currentTimeMillis() - 86_400_000).commit()
        app {
            openAiTool()
            Screen.waitUntil { "3" in Screen.texts() }
            assertEquals(3, tries.getInt("tries", -1))
            // The panel's first clickable is its header; tapping it closes the panel, which is
            // seen when the fragment tagged "ai_art" goes away.
            sheet().first().tap()
            Screen.waitUntil { editor.childFragmentManager.findFragmentByTag("ai_art") == null }
            // Zero tries with a last try of now, so the counter is not renewed when the tool is
            // reopened.
            tries.edit().putInt("tries", 0).putLong("last_try_time", System.currentTimeMillis()).commit()
            tool()
            Screen.waitUntil { "0" in Screen.texts() }
            // No hint is used here, so the prompt is typed through the SetText semantics action of
            // the first node that has one.
            val prompt = clickables().first { it.config.contains(SemanticsActions.SetText) }
            prompt.config[SemanticsActions.SetText].action!!(AnnotatedString("A red kite"))
            generate().tap()
            Screen.waitUntil { "You have used all free generations for today. Get Premium for unlimited AI art." in Screen.texts() }
            // At the limit nothing is generated: there is no result and isGenerating stays false.
            assertTrue(ai.result.isEmpty() && !ai.isGenerating.value)
            Screen.click("Get Premium")
            Screen.waitUntil { nav.currentDestination?.id == OfferR.id.offer_fragment_dest }
            // The offer is opened with the "place" argument "locked_functional".
            assertEquals("locked_functional", nav.currentBackStackEntry!!.arguments!!.getString("place"))

            // Called before the plan tap so that its billing flow completes as a purchase.
            BillingStandIn.completeNextFlow()
            Screen.waitUntil { activity.findViewById<View>(OfferR.id.one_week_constraint_layout)?.isShown == true }
            activity.findViewById<View>(OfferR.id.one_week_constraint_layout).performClick()
            // Back in the editor, the "+ requests today" label is gone and Generate is shown,
            // which means the limit no longer applies.
            Screen.waitUntil { nav.currentDestination?.id == DrawR.id.draw_fragment_dest && "+ requests today" !in Screen.texts() && "Generate" in Screen.texts() }
            generate().tap()
            // The counter is still 0, yet generating yields four results.
            Screen.waitUntil(30) { ai.result.size == 4 }
        }
    }

    @Test
    fun downloadSavesToTheGalleryLikeKeepsInFavouritesWhereATapPlacesASticker() {
        app {
            openAiTool()
            generateFromAHint()
            // Results come as image, download and like for each image, so index 1 is the first
            // image's download button.
            results()[1].tap()
            val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Exactly one image must be in the gallery; its id and display name are read from the
            // query's first row.
            val (id, name) = context.contentResolver.query(gallery, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME), null, null, null)!!
                .use { assertEquals(1, it.count); it.moveToFirst(); it.getLong(0) to it.getString(1) }
            assertTrue(name.endsWith(".jpg"))
            // The saved image is read back through its content URI and is 512 px wide.
            assertEquals(512, context.contentResolver.openInputStream(ContentUris.withAppendedId(gallery, id)).use { BitmapFactory.decodeStream(it) }.width)

            // Index 2 is the first image's like. Liking switches the panel to the Favorites tab.
            results()[2].tap()
            // A lambda, so the Favorites tab node is found again on every poll.
            val favouritesTab = { sheet().first { "Favorites" in it.texts() }.config.getOrNull(SemanticsProperties.Selected) }
            // The wait needs the Favorites tab selected, the results gone, and two favourites
            // nodes: one favourite's image and its menu.
            Screen.waitUntil { favouritesTab() == true && "Back to generation" !in Screen.texts() && page().size == 2 }
            assertEquals(listOf("image_0.png"), favourites)
            val favourite = ai.favorites.single().path
            // Tapping the favourite's image places a "photo" sticker whose imageUri is the
            // favourite's path.
            page()[0].tap()
            Screen.waitUntil { editor.addedStickers.size == 1 }
            assertEquals(favourite to "photo", editor.addedStickers[0].run { imageUri to type })

            tool()
            Screen.waitUntil { page().size == 2 }
            // Index 1 is the favourite's menu, which offers "Edit".
            page()[1].tap()
            Screen.waitUntil { "Edit" in Screen.texts() }
            Screen.click("Edit")
            Screen.waitUntil { "Remove background" in Screen.texts() }
            // Edit loads the favourite into the selected image that the dialog works on.
            assertEquals(favourite, ai.selectedAiImage.value!!.path)
            // The image dialog is its own root: the last root holding "Remove background". Its
            // first clickable closes it, as the next wait confirms.
            Screen.roots().map { clickables(it) }.last { nodes -> nodes.any { "Remove background" in it.texts() } }.first().tap()
            Screen.waitUntil { "Remove background" !in Screen.texts() }
            page()[1].tap()
            Screen.waitUntil { "Delete" in Screen.texts() }
            Screen.click("Delete")
            // Delete empties the Favorites page and also removes the file from the favourites
            // folder.
            Screen.waitUntil { page().isEmpty() }
            assertTrue(favourites.isEmpty())
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun inTheTabletDrawerTheImageDialogRemovesTheBackgroundChangesTheRatioAndSavesAStickerKeptInFavourites() {
        app {
            openAiTool()
            generateFromAHint()
            // Index 0 is the first result's image, which opens the image dialog.
            results()[0].tap()
            Screen.waitUntil { "Remove background" in Screen.texts() }
            val image = { ai.selectedAiImage.value!!.tempImage }
            // The width stays 512 and the height follows the ratio: 512·9/16 = 288, 512·16/9 =
            // 910.2, kept as 910, and 1:1 gives 512.
            for ((ratio, size) in listOf("16:9" to (512 to 288), "9:16" to (512 to 910), "1:1" to (512 to 512))) {
                Screen.click(ratio)
                // Each wait also needs processing to have finished, so the next click does not
                // start while a change is still being applied.
                Screen.waitUntil { image()?.run { width to height } == size && !ai.isProcessingSelectedImage.value }
            }
            Screen.click("Remove background")
            // After background removal the corner pixel (0, 0) is fully transparent, while the
            // centre pixel (256, 256) keeps alpha 255; shifting right by 24 extracts the alpha
            // byte.
            Screen.waitUntil { image()?.getPixel(0, 0) == 0 && !ai.isProcessingSelectedImage.value }
            assertEquals(255, image()!!.getPixel(256, 256) ushr 24)
            Screen.click("Save")
            Screen.waitUntil { editor.addedStickers.size == 1 && "Remove background" !in Screen.texts() }
            val saved = editor.addedStickers[0].imageUri
            // The saved sticker's file is also the only entry in the favourites folder.
            assertEquals(listOf(File(saved).name), favourites)
            assertEquals(0, BitmapFactory.decodeFile(saved).getPixel(0, 0))
            Screen.waitUntil { page().size == 2 }
        }
    }

    /**
     * Keeps the launched activity for the getters. use closes the controller even when the test
     * body throws.
     */
    private fun app(test: () -> Unit) {
        val (controller, activity) = Screen.launch()
        this.activity = activity
        controller.use { test() }
    }

    /** From the start: close the offer and the AI popup, Pages tab -> new page (phone: create new page; tablet: the + tile), the AI tool. */
    private fun openAiTool() {
        // The unpaid offer is closed first, then the "Meet AI Art" popup's Generate moves the
        // pager to item 2.
        Screen.waitUntil { "Continue with the limited version" in Screen.texts() }
        Screen.click("Continue with the limited version")
        Screen.waitUntil { "Meet AI Art" in Screen.texts() }
        Screen.click("Generate")
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        Screen.waitUntil { pager.currentItem == 2 }
        // Switches to item 1, the Pages tab, without animation.
        pager.setCurrentItem(1, false)
        // Reads the clickables of the page bound at adapter position 1 in ViewPager2's inner
        // RecyclerView; the list is empty until that holder exists.
        val pages = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView?.let { clickables(it) }.orEmpty() }
        Screen.waitUntil { pages().isNotEmpty() }
        // On screens with a smallest width of 600 dp or more, the first clickable (the + tile) is
        // taken; on phones, the one reading "CREATE NEW PAGE" is taken.
        pages().first { activity.resources.configuration.smallestScreenWidthDp >= 600 || "CREATE NEW PAGE" in it.texts() }.tap()
        Screen.waitUntil { "New page" in Screen.texts() }
        Screen.click("New page")
        tool()
        Screen.waitUntil { "Generate" in Screen.texts() }
    }

    /** The tools bar's last button: AI. */
    private fun tool() {
        // The bar's clickables are read from the bottom container; the list is empty until the
        // container exists.
        val bar = { activity.findViewById<View>(DrawR.id.state_bottom_fragment_container)?.let { clickables(it) }.orEmpty() }
        // Waits for at least four buttons so the last one is the AI button, not a partly built
        // bar.
        Screen.waitUntil { bar().size >= 4 }
        bar().last().tap()
    }

    private fun generateFromAHint() {
        Screen.click("A cute cat reading a book")
        Screen.waitUntil { !generate().config.contains(SemanticsProperties.Disabled) }
        generate().tap()
        // Generation is done when "Back to generation" is shown and the "Ideas to try" hints are
        // gone.
        Screen.waitUntil(30) { "Back to generation" in Screen.texts() && "Ideas to try" !in Screen.texts() }
    }

    /**
     * Among all clickables whose texts include "Generate", the last match is taken.
     */
    private fun generate() = clickables().last { "Generate" in it.texts() }

    /** The clickables of the AI panel's window (phone sheet or tablet drawer): header, tabs, page. */
    private fun sheet() = Screen.roots().map { clickables(it) }.lastOrNull { nodes -> nodes.any { "Favorites" in it.texts() } }.orEmpty()

    /** The open tab's page: results (image, download, like each; then "Back to generation") or favourites (image, menu each). */
    private fun page() = sheet().dropWhile { "Favorites" !in it.texts() }.drop(1)

    /**
     * The results tab's items end at the "Back to generation" button, so only image, download and
     * like triples remain.
     */
    private fun results() = page().takeWhile { "Back to generation" !in it.texts() }
}
