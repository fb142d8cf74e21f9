package com.belnerel.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** Reads and drives the activity's Compose content through its semantics, as a user sees it. */
class ComposeScreens(private val controller: ActivityController<out Activity>) {
    private val activity: Activity = controller.get()

    /**
     * Idles the main looper in three 20 ms passes, so work posted during one pass still runs
     * before this returns.
     */
    fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** Destroys the activity, so its view models stop reading the settings store. */
    fun close() {
        // Skipped once the activity is destroyed, so closing twice does not drive the lifecycle
        // again.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        idle()
    }

    private fun root(): SemanticsNode {
        // Depth-first search that returns the first view that is a Compose root.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // A dialog that is showing stands over the activity and takes the user's input.
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
        // Unmerged semantics keep each text and tag on its own node instead of folding them into a
        // clickable parent.
        return find(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order, so a parent comes before its children and the first match is the outermost one.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    fun texts(): List<String> {
        idle()
        return root().all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /**
     * A test-tag match wins over a text match. If neither matches, first throws
     * NoSuchElementException.
     */
    private fun node(text: String) = root().all().let { nodes ->
        nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == text }
            ?: nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /** Clicks the node tagged [text], or else the nearest clickable node holding it. */
    fun click(text: String) {
        idle()
        var node: SemanticsNode? = node(text)
        // Text often sits below the clickable node, so this walks up to the nearest ancestor that
        // has a click action. If there is none, the !! fails.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The on state of the switch tagged [tag]. */
    fun isOn(tag: String): Boolean {
        idle()
        return root().all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On
    }

    /** Drags the node tagged [tag] from its centre across the window to the right, as a finger would. */
    fun swipeRight(tag: String) {
        idle()
        val bounds = root().all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInWindow
        val view = activity.window.decorView
        val y = bounds.center.y
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            // Every event shares the down time `start`, and `at` offsets each event's own time.
            val event = MotionEvent.obtain(start, start + at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle()
        }
        send(MotionEvent.ACTION_DOWN, bounds.center.x, 0)
        // Ten moves of a tenth of the window width, 16 ms apart. With a 400 px window and centre
        // at 200, they reach 240, 280 … 600.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, bounds.center.x + step * view.width / 10f, step * 16L)
        send(MotionEvent.ACTION_UP, bounds.center.x + view.width, 176)
        // Advancing the clock 20 × 50 ms = 1 s lets time-driven effects started by the swipe run
        // to their end.
        repeat(20) { ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50)); idle() }
    }

    /** The intent the activity last started for a result. */
    fun startedForResult(): android.content.Intent? = shadowOf(activity).nextStartedActivityForResult?.intent

    /** The web views the window holds. */
    fun webViews(): List<WebView> {
        idle()
        // Collects every WebView in the tree. The children of a WebView are not searched.
        fun find(view: View): List<WebView> = (view as? WebView)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it)) } }.orEmpty()
        return find(activity.window.decorView)
    }
}
