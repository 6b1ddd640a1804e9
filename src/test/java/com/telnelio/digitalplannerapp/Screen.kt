package com.telnelio.digitalplannerapp

import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.telnelio.digitalplannerapp.common.utils.inspirationDataStore
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import com.telnelio.digitalplannerapp.common.utils.subscriptionDataStore
import com.telnelio.digitalplannerapp.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.robolectric.util.ReflectionHelpers

/** What the tests and the start command read off the screen, as a user would see it. */
object Screen {

    /**
     * Launches the app's activity as its launcher would. Frames come only as the clock is moved, so the
     * endless animations (the offer's scrolling templates) can't keep the looper busy for ever.
     */
    fun launch(): Pair<ActivityController<MainActivity>, MainActivity> {
        ShadowChoreographer.setPaused(true)
        resetComposeDispatcher()
        // A device always has an ANDROID_ID (the server clients send it); Robolectric leaves it unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        return controller to controller.get()
    }

    /**
     * Empties the app's DataStores as on a fresh install: their instances are Kotlin statics, which outlive Robolectric's
     * per-test app, so a test would read what an earlier test's app stored.
     */
    fun freshDataStores() = RuntimeEnvironment.getApplication().run {
        runBlocking { listOf(subscriptionDataStore, rateUsDataStore, inspirationDataStore).forEach { it.edit { data -> data.clear() } } }
    }

    /**
     * Compose's AndroidUiDispatcher.Main is one per JVM and keeps the Choreographer of the test that made it,
     * which Robolectric replaces for each test (robolectric#9043): points it and its frame clock at this
     * test's Choreographer, with nothing left scheduled on the old one.
     */
    private fun resetComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf(dispatcher, dispatcher.frameClock).forEach { ReflectionHelpers.setField(it, "choreographer", Choreographer.getInstance()) }
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ReflectionHelpers.setField(dispatcher, it, false) }
    }

    /** Runs the main looper (and lets background work land) until [done] holds, at most [seconds]. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layout()
            Thread.sleep(20)
        }
    }

    /**
     * Lays out Compose content that changed inside its view: a device does it while drawing the frame, which
     * Robolectric skips.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layout() = roots().flatMap { views(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }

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

    /** The texts of one window (see [roots]). */
    fun texts(root: View): List<String> = views(root).flatMap { view ->
        when (view) {
            is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
    }

    /** Taps what shows [text] (or has it as content description): a Compose node or a view. */
    fun click(text: String) {
        val node = clickables().firstOrNull { text in it.texts() }
        if (node != null) {
            node.tap()
        } else {
            views().first { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }.performClick()
        }
    }

    /** What a Compose node shows: its texts, then its content descriptions. */
    fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The Compose nodes (merged, as a user taps them) on every window, or on one window. */
    fun composeNodes(roots: List<View> = roots()) = roots.flatMap { views(it) }.filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The clickable Compose nodes on every window (or under [view]), in their order on screen. */
    fun clickables(view: View? = null) = composeNodes(view?.let { listOf(it) } ?: roots()).filter { SemanticsActions.OnClick in it.config }

    private fun views(): List<View> = roots().flatMap { views(it) }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
