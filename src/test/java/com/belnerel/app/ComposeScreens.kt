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
import android.os.Looper

/** Reads and drives the activity's Compose content through its semantics, as a user sees it. */
class ComposeScreens(private val activity: Activity) {
    fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    private fun root(): SemanticsNode {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    fun texts(): List<String> {
        idle()
        return root().all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private fun node(text: String) = root().all().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.TestTag) == text
    }

    /** Clicks the nearest clickable node holding [text] (or tagged with it). */
    fun click(text: String) {
        idle()
        var node: SemanticsNode? = node(text)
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
}
