package com.telnelio.digitalplannerapp

import android.graphics.Bitmap
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.core.view.drawToBitmap
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Servers

/**
 * The README's start command (left out of the test run): starts the server stand-ins and points the app at them,
 * starts the app as Robolectric hosts it, waits for the first screen, prints its texts and writes a PNG of it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val servers = Servers.start(0)
        println("Servers: ${servers.baseUrl()}")
        System.setProperty("planner.server.url", servers.baseUrl())
        val (controller, activity) = Screen.launch()
        controller.use {
            val nav = activity.findNavController(R.id.nav_host_fragment)
            Screen.waitUntil { nav.currentDestination?.id != R.id.mainFragment && Screen.texts().isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("Screen: ${nav.currentDestination?.label ?: nav.currentDestination?.id}")
            Screen.texts().forEach { println("  $it") }
            val png = File("target/start-screen.png")
            val screen = activity.window.decorView.apply {
                // Frames come only as the clock moves (see Screen.launch): lay the window out once more, and give Compose
                // content that gets its room only now (the offer's templates) a moment to fill it, before drawing it.
                measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                layout(0, 0, width, height)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Screen.layout()
            png.outputStream().use { screen.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG: ${png.absolutePath}")
        }
        servers.stop()
    }
}
