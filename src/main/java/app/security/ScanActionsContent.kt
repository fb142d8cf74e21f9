/*
 * Emits one of two lazy-list items tied to a SecurityScanViewModel, chosen by kind. Kind 0 is a
 * full-width button whose click is a remembered reference to startScan. Any other kind builds a
 * row by hand through the composer's node API. That row holds an inner row with a date icon and a
 * bold "Scan history" title, then a text button that calls clearHistory. Each remembered callback
 * is rebuilt only when the view model instance changes, and each startReusableNode is closed by a
 * matching endNode in reverse order.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.Button
import app.ui.TextButton

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.ui.rowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.LocalColorScheme
import app.ui.Text
import app.ui.Icon


class ScanActionsContent(val viewModel: SecurityScanViewModel, val kind: Int) : (Any?, Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        val itemScope = item as LazyItemScope
        val composerImpl = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
            // Mask 0x11 keeps bits 0 and 4. For example, 0x10 or 0x12 with skipping allowed reuses
            // the previous output, while 0x11 always recomposes.
            composerImpl.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    // The replace group keeps this remember slot at the same position, so
                    // rememberedValue reads what the previous composition stored.
                    composerImpl.startReplaceGroup(-1285131047)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()

                    if (viewModelChanged || remembered === Composer.Empty) {
                        // A bound reference to startScan. Storing it keeps the same instance for
                        // the Button across recompositions while the view model stays the same.
                        val startScanRef = viewModel::startScan
                        composerImpl.updateRememberedValue(startScanRef)
                        remembered = startScanRef
                    }

                    val onStartScan = remembered as kotlin.reflect.KFunction0<Unit>
                    composerImpl.endReplaceGroup()
                    // The button's content is the shared ScreenComposables.scanAgainButton lambda.
                    Button(onStartScan as () -> Unit, Modifier.fillMaxWidth(), false, null, null, null, null, null, null, ScreenComposables.scanAgainButton, composerImpl, 805306416, 508)
                }

                else -> {
                    // The outer row fills the width and puts its two children at opposite ends,
                    // centred vertically.
                    val fillWidth = Modifier.fillMaxWidth()
                    val arrangement = Arrangement.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    val outerPolicy = rowMeasurePolicy(arrangement, centerVertically, composerImpl, 54)
                    // The key hash, locals and materialized modifier are captured before the node
                    // starts and are applied to it right after.
                    val outerKeyHash = composerImpl.compoundKeyHash
                    val outerLocals = composerImpl.currentCompositionLocalMap
                    val outerModifier = composerImpl.materialize(fillWidth)

                    val nodeFactory = ComposeUiNode.Constructor

                    // When inserting, the composer creates a new ComposeUiNode; otherwise it
                    // reuses the existing one. The setters below run in both cases.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(outerPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash

                    // The key hash is applied only when inserting or when it differs from the
                    // remembered copy, so an unchanged hash causes no node write.
                    if (composerImpl.inserting || !(composerImpl.rememberedValue() == outerKeyHash)) {
                        composerImpl.apply(outerKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composerImpl.updateRememberedValue(outerKeyHash) }
                    }

                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(outerModifier, setModifier)

                    // The inner row places the icon and the title 8 dp apart.
                    val innerPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), centerVertically, composerImpl, 54)
                    val innerKeyHash = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.currentCompositionLocalMap
                    val innerModifier = composerImpl.materialize(Modifier)

                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    Updater<ComposeUiNode>(composerImpl).set(innerPolicy, setPolicy)
                    Updater<ComposeUiNode>(composerImpl).set(innerLocals, setLocals)
                    if (composerImpl.inserting || !(composerImpl.rememberedValue() == innerKeyHash)) {
                        composerImpl.apply(innerKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composerImpl.updateRememberedValue(innerKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(innerModifier, setModifier)

                    // The icon tint is onSurfaceVariant from the current colour scheme, passed as
                    // its raw Long value.
                    Icon(Icons.Filled.DateRange, null, null, composerImpl.consume(LocalColorScheme).onSurfaceVariant.value.toLong(), composerImpl, 48, 4)

                    Text("Scan history", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl.consume(LocalTypography).titleMedium, composerImpl, 196614, 0, 65502)

                    // This closes only the inner row. The outer row stays open, so the clear
                    // button becomes its second child.
                    composerImpl.endNode()
                    composerImpl.startReplaceGroup(-1285101668)
                    val clearViewModelChanged = composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()

                    if (clearViewModelChanged || remembered === Composer.Empty) {
                        // A lambda capturing viewModel wraps clearHistory, so it is rebuilt when
                        // the view model instance changes.
                        val clearHistoryRef: () -> Unit = { viewModel.clearHistory() }
                        composerImpl.updateRememberedValue(clearHistoryRef)
                        remembered = clearHistoryRef
                    }

                    val onClearHistory = remembered as () -> Unit
                    composerImpl.endReplaceGroup()
                    TextButton(onClearHistory, null, false, null, null, null, null, null, null, ScreenComposables.clearButton, composerImpl, 805306368, 510)
                    // This closes the outer row, matching the first startReusableNode.
                    composerImpl.endNode()
                }
            }
        }
        // Unit is returned whether the item was skipped or drawn.
        return Unit
    }
}
