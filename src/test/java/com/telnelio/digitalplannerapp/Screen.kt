package com.telnelio.digitalplannerapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.telnelio.digitalplannerapp.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** What the tests and the start command read off the screen, as a user would see it. */
object Screen {

    /**
     * Launches the app's activity as its launcher would. Frames come only as the clock is moved, so the
     * endless animations (the offer's scrolling templates) can't keep the looper busy for ever.
     */
    fun launch(): Pair<ActivityController<MainActivity>, MainActivity> {
        ShadowChoreographer.setPaused(true)
        rescheduleComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        return controller to controller.get()
    }

    /**
     * Compose's main dispatcher lives as long as the JVM, but Robolectric drops the main looper's messages and
     * frame callbacks after each test: a dispatcher that had one scheduled would wait for it for ever (no
     * recomposition, no frames in the next test). Let it schedule them again.
     */
    private fun rescheduleComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    /** Runs the main looper (and lets background work land) until [done] holds, at most [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting; on screen: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOutCompose()
            Thread.sleep(20)
        }
    }

    /**
     * Lays out the Compose content as a device's draw pass does (Compose relays out content that changed in place
     * when it draws; Robolectric draws no frames).
     */
    fun layOutCompose() = views().filterIsInstance<RootForTest>()
        .forEach { it.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(it, true) }

    /** Every window's root view: the activity and the dialogs and sheets over it. */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    /** The texts on screen: text views and the texts of Compose nodes. */
    fun texts(): List<String> = roots().flatMap { texts(it) }

    private fun texts(root: View): List<String> = views(root).flatMap { view ->
        when (view) {
            is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
    }

    /** Taps what shows [text] (or has it as content description): a Compose node or a view, top window first. */
    fun click(text: String) {
        val node = composeNodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && it.shows(text) }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            views().first { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }.performClick()
        }
    }

    /** Long-presses the Compose node that shows [text]. */
    fun longClick(text: String) {
        nodes().first { it.config.contains(SemanticsActions.OnLongClick) && it.shows(text) }.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /** The Compose nodes on screen (merged, top window first), for what shows no text: pick by their actions. */
    fun nodes() = composeNodes()

    /** The texts and the Compose nodes of the top window (a dialog or sheet over the screen). */
    fun topTexts(): List<String> = texts(roots().last())
    fun topNodes() = composeNodes(listOf(roots().last()))

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    private fun composeNodes(windows: List<View> = roots().asReversed()) = windows.flatMap { views(it) }.filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun views(): List<View> = roots().asReversed().flatMap { views(it) }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
