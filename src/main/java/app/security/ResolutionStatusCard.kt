/*
 * Shows whether a finding was resolved. It draws one full-width padded row holding a check or
 * warning icon and a column with a bold title and a short explanation, all given the one color
 * value. The fixed flag chooses the icon and all the wording, so the card has just two shapes.
 * Nodes are emitted directly through the Composer with the column nested in the row, and the two
 * closing endNode calls close the column and then the row.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.fillMaxWidth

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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.LocalTypography
import app.ui.Text
import app.ui.Icon



/**
 * color is a Long handed unchanged to the icon and to both texts.
 */
class ResolutionStatusCard(
    val color: Long,
    val fixed: Boolean,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Only p2 is read, as the Composer, and p3, as the change bits; p1 is ignored, and the result
     * is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row spans the full available width, and the 16 dp padding is applied inside it.
            val rowModifier = Modifier.fillMaxWidth().padding(16.dp)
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
            Icon(if (fixed) Icons.Filled.CheckCircle else Icons.Filled.Warning, null, null, color, composer, 48, 4)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            // The column gets a bare Modifier with no weight, so it is sized by its content after
            // the icon.
            val columnMaterialized = composer.materialize(Modifier)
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
            // There are two outcomes only: true reads Fixed with The issue is resolved., and false
            // reads Still detected with the re-enable hint.
            val title = if (fixed) "Fixed" else "Still detected"
            Text(title, null, color, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            // The explanation uses bodySmall from the current typography, while the title keeps
            // the default style in bold.
            Text(if (fixed) "The issue is resolved." else "It may have re-enabled itself \u2014 this could be system-level.",
                null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).bodySmall,
                composer, 0, 0, 65530)
            // Closes the text column, and the next endNode closes the row; dropping or swapping
            // either would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
