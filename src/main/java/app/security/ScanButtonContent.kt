/*
 * Supplies the content for three scan-related buttons or panels, chosen by kind. 0 is a sign-in
 * label, 1 a start-or-repeat scan label, and any other value a centred progress column with a
 * spinner and the name of the check in progress. Every branch casts p2 to the Composer and p3 to
 * the change bits and skips when allowed. The state object is read as a Boolean for kind 0 and as
 * a SecurityScanUiState otherwise.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.runtime.State

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import app.ui.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.ui.Text

import app.ui.CircularProgressIndicator
import app.ui.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment


import java.util.Locale

/**
 * The type of state's value depends on kind, so pairing a kind with the wrong state throws a
 * ClassCastException during composition.
 */
class ScanButtonContent(
    val state: State<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p1 is not read in any branch.
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                // Skip when nothing changed and the composer allows skipping
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label switches to Signing in… while the state is true, and reading the
                    // value here makes the label follow state changes.
                    Text(if (this.state.value as Boolean) "Signing in\u2026" else "Sign in", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With no scan result yet the button offers Start Scan; once a result exists
                    // it reads Scan Again.
                    Text(if ((this.state.value as SecurityScanUiState).result == null) "Start Scan" else "Scan Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Emit the column layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash).also { composer.updateRememberedValue(keyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The spinner, a 12 dp gap and then the status text are stacked top to bottom.
                    CircularProgressIndicator(composer, 0)
                    Spacer(Modifier.size(12.dp), composer)
                    val currentCheck = (this.state.value as SecurityScanUiState).currentCheck
                    // The current check's name is shown with underscores turned into spaces and
                    // lowercased under Locale.ROOT, so the device language cannot change the
                    // casing. A name like AB_CD shows as ab cd, and a null check or name falls
                    // back to Scanning….
                    val simpleText = currentCheck?.name?.let { it.replace('_', ' ').lowercase(Locale.ROOT) }
                        ?: "Scanning\u2026"
                    Text(simpleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    // This closes the node opened by startReusableNode above, so the two calls must stay paired.
                    composer.endNode()
                }
            }
        }
        return Unit
    }
}
