/*
 * Draws a collapsible header for one check category. It is a row with a warning icon, a weighted
 * column giving the category title and a count of findings, and a trailing arrow that reflects the
 * expanded state. The row and column nodes are emitted directly through the Composer, and the
 * column is closed before the arrow so the arrow sits in the row. Only the list's size is used,
 * the state object is read as a Boolean, and title maps the category by its ordinal to a fixed
 * English label.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.foundation.layout.RowScopeInstance

import androidx.compose.runtime.State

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.LocalTypography
import app.ui.Text
import app.ui.Icon


import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.fillMaxWidth


import app.data.CheckCategory
import app.ui.theme.FindingColors

/**
 * expandedState is only read here, never written, so whatever toggles the card must change it from
 * outside.
 */
class FindingSummaryCard(
    val colors: FindingColors,
    val category: CheckCategory,
    val findings: List<*>,
    val expandedState: State<*>,
) : (Any?, Any?, Any?) -> Any {
    /**
     * p1 is ignored; p2 must be the Composer and p3 the change bits, or the casts throw.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            // When skipped, the previously emitted row, texts and arrow stay as they were.
            composer.skipToGroupEnd()
        } else {
            val rowModifier = Modifier.padding(16.dp)
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Emit the row layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composer.updateRememberedValue(rowKeyHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val rowScope = RowScopeInstance
            Icon(Icons.Filled.Warning, null, null, colors.content, composer, 48, 4)
            // The weight makes the column fill the space between the warning icon and the expand
            // arrow.
            val columnModifier = with(rowScope) { Modifier.weight(1f) }
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            // Emit the column layout node inside the row
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composer.updateRememberedValue(columnKeyHash) }
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            Text(title(category), null, colors.content, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            // Only the count of findings is shown; the elements themselves are never read, so the
            // list may hold any type.
            val size = findings.size
            // The singular form is used only for exactly one: 1 gives 1 finding, while 0 gives 0
            // findings and 3 gives 3 findings.
            val text = if (size == 1) "1 finding" else "$size findings"
            // The count line uses bodyMedium from the current typography, while the title keeps
            // the default style in bold.
            val bodyStyle = composer.consume(LocalTypography).bodyMedium
            Text(text, null, colors.content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
            // This closes the text column; the later endNode() closes the row.
            composer.endNode()
            val expanded: State<*> = this.expandedState
            // expandedState.value must be a Boolean or the cast throws; reading it here subscribes
            // this composition, so a change swaps between the up arrow labelled Collapse and the
            // down arrow labelled Expand.
            Icon(if (expanded.value as Boolean) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, if (expanded.value as Boolean) "Collapse" else "Expand", null, colors.content, composer, 0, 4)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Titles are matched by ordinal, so reordering the CheckCategory constants silently changes the
     * labels. An ordinal outside 0..12 throws.
     */
    private fun title(category: CheckCategory): String {
        // Worked case: a category whose ordinal is 5 shows Another VPN is active.
        return when (category.ordinal) {
            0 -> "Unknown accessibility services"
            1 -> "Unknown device administrators"
            2 -> "Suspicious permission combinations"
            3 -> "Sideloaded apps"
            4 -> "Known stalkerware"
            5 -> "Another VPN is active"
            6 -> "User-installed certificates"
            7 -> "Apps that can draw over other apps"
            8 -> "Known adware"
            9 -> "Suspicious system apps"
            10 -> "Duplicate app labels"
            11 -> "Full-screen ad activity"
            12 -> "Persistent system-level apps"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
