/*
 * Emits one of three lazy-list items tied to a SecurityScanViewModel, chosen by kind, with
 * enabledState holding a different state for each kind. Kind 0 draws a full-width start-scan
 * button that is disabled while the SecurityScanUiState reports isScanning. Kind 1 builds a row
 * through the composer's node API: a weighted column with a title and a caption about daily
 * scanning, then a switch bound to a Boolean state and setDailyScanEnabled. Any other kind passes
 * a set of ignored package names to IgnoredPackagesSection, together with an
 * ActionFunctionReference that unignores a package. Each callback is remembered and rebuilt only
 * when the view model instance changes.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.foundation.layout.RowScopeInstance

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.testTag
import app.ui.Button
import app.ui.Switch

import androidx.compose.runtime.State

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.foundation.layout.RowScope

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
import app.ui.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.internal.composableLambda
import app.ui.Text

import app.components.ScanComponents
import kotlin.jvm.functions.Function0

/**
 * The value of enabledState must be a SecurityScanUiState for kind 0, a Boolean for kind 1 and a
 * Set of String for any other kind. A mismatch throws ClassCastException when it is read.
 */
class ScanItemContent(val viewModel: SecurityScanViewModel, val enabledState: State<*>, val kind: Int) : (Any?, Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        val itemScope = item as LazyItemScope
        val composerImpl = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
            // Here, changed 0x10 with skipping allowed reuses the last output, while any value
            // with bit 0 set, such as 0x11, always recomposes.
            composerImpl.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    composerImpl.startReplaceGroup(468376346)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()

                    if (viewModelChanged || remembered === Composer.Empty) {
                        // A bound reference to startScan, kept across recompositions while the
                        // view model is the same.
                        val startScanRef = viewModel::startScan
                        composerImpl.updateRememberedValue(startScanRef)
                        remembered = startScanRef
                    }

                    val onStartScan = remembered as kotlin.reflect.KFunction0<Unit>
                    composerImpl.endReplaceGroup()
                    val uiState = enabledState
                    // Reading the state during composition makes this item recompose when it
                    // changes. While isScanning is true, enabled is false and the button cannot be
                    // pressed.
                    val enabled = !(uiState.value as SecurityScanUiState).isScanning
                    val modifier = Modifier.fillMaxWidth()
                    // The button content is ScanButtonContent of kind 1, built over the same
                    // state, so the content and the enabled flag read one source.
                    Button(onStartScan as () -> Unit, modifier, enabled, null, null, null, null, null, null, composableLambda(composerImpl, 218439578, true, ScanButtonContent(uiState, 1)), composerImpl, 805306416, 504)
                }

                1 -> {
                    val fillWidth = Modifier.fillMaxWidth()
                    // The row fills the width and puts the text column and the switch at opposite
                    // ends.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composerImpl, 54)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = composerImpl.materialize(fillWidth)

                    val nodeFactory = ComposeUiNode.Constructor

                    // When inserting, a new node is created; otherwise the existing one is reused,
                    // and the setters run either way.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash

                    // The key hash is written only when inserting or when it differs from the
                    // remembered one.
                    if (composerImpl.inserting || !(composerImpl.rememberedValue() == rowKeyHash)) {
                        composerImpl.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composerImpl.updateRememberedValue(rowKeyHash) }
                    }

                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)

                    // A weight of 1 gives the column all the width the switch leaves, so long
                    // captions wrap instead of pushing the switch out.
                    val weighted = with(RowScopeInstance) { Modifier.weight(1f) }
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = composerImpl.materialize(weighted)

                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setPolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                    // The same conditional key-hash write is made for the column node.
                    if (composerImpl.inserting || !(composerImpl.rememberedValue() == columnKeyHash)) {
                        composerImpl.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composerImpl.updateRememberedValue(columnKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)

                    Text("Auto-scan daily", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)

                    val captionStyle = composerImpl.consume(LocalTypography).bodySmall
                    // The caption uses the bodySmall style in onSurfaceVariant colour.
                    Text("A brief local scan, scheduled with battery-friendly background work", null, composerImpl.consume(LocalColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 6, 0, 65530)

                    // This closes only the column, so the switch becomes the row's second child.
                    composerImpl.endNode()
                    // The switch shows the Boolean held by enabledState, not a value read from the
                    // view model.
                    val dailyScanEnabled = enabledState.value as Boolean
                    composerImpl.startReplaceGroup(-1285210973)
                    val toggleViewModelChanged = composerImpl.changedInstance(viewModel)
                    var rememberedToggle = composerImpl.rememberedValue()

                    if (toggleViewModelChanged || rememberedToggle === Composer.Empty) {
                        // A bound reference to setDailyScanEnabled. Switch calls it with the new
                        // checked value.
                        val setDailyScanRef = viewModel::setDailyScanEnabled
                        composerImpl.updateRememberedValue(setDailyScanRef)
                        rememberedToggle = setDailyScanRef
                    }

                    val onToggle = rememberedToggle as kotlin.reflect.KFunction1<Boolean, Unit>
                    composerImpl.endReplaceGroup()
                    // The test tag lets UI tests find this switch as "daily_scan".
                    Switch(dailyScanEnabled, onToggle as (Boolean) -> Unit, Modifier.testTag("daily_scan"), composerImpl, 0)
                    // This closes the row opened at the start of this branch.
                    composerImpl.endNode()
                }

                else -> {
                    // The cast is unchecked, so an element that is not a String fails only where
                    // it is later used.
                    val ignoredPackages = enabledState.value as Set<String>
                    composerImpl.startReplaceGroup(-1285135137)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()

                    if (viewModelChanged || remembered === Composer.Empty) {
                        // Arity 1 and kind 0 make ActionFunctionReference call unignorePackage on
                        // this view model with a package name. The name and signature strings go
                        // only to its base type.
                        val unignoreRef = ActionFunctionReference(1, 0, SecurityScanViewModel::class.java, viewModel, "unignorePackage", "unignorePackage(Ljava/lang/String;)Lkotlinx/coroutines/Job;")
                        composerImpl.updateRememberedValue(unignoreRef)
                        remembered = unignoreRef
                    }

                    val onUnignore = remembered as (Any?) -> Any
                    composerImpl.endReplaceGroup()
                    // The section receives the ignored set together with the remembered unignore
                    // callback.
                    ScanComponents.IgnoredPackagesSection(ignoredPackages, onUnignore, composerImpl, 0)
                }
            }
        }
        return Unit
    }
}
