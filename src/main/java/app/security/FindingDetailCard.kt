/*
 * Draws the detail card for one security finding by emitting Compose nodes directly through the
 * Composer. The row holds a warning icon, a weighted column with the title, the description and an
 * optional package name, and a trailing arrow when a package is known. Below the row it can add a
 * full-width action button, whose click handler is remembered per onAction and finding. It can
 * also add a settings text button when both a package name and onOpenSettings exist. Each
 * startReusableNode is paired with an endNode and each startReplaceGroup with an endReplaceGroup.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.material3.LocalTypography

import androidx.compose.foundation.layout.RowScopeInstance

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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.ui.Text
import app.ui.Icon


import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import app.ui.Button
import app.ui.TextButton
import app.ui.addPath
import app.ui.iconBuilder


import app.data.SecurityFinding
import app.ui.theme.FindingColors

/**
 * Each card captures its finding, colours and callbacks as vals at construction, so showing
 * different data needs a new instance.
 */
class FindingDetailCard(
    val showAction: Boolean,
    val onAction: (Any?) -> Any?,
    val finding: SecurityFinding,
    val onOpenSettings: (() -> Unit)?,
    val colors: FindingColors,
) : (Any?, Any?, Any?) -> Any {
    /**
     * p2 must be the Composer and p3 the change bits, or the casts throw; p1 is never read, and
     * the result is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            // Worked cases: a p3 of 16 masks to 16 and may skip, while 17 masks to 17 and 0 to 0,
            // and both force the body to run.
            composer.skipToGroupEnd()
        } else {
            // One 16 dp value pads the row on all sides and insets both buttons horizontally, so
            // their edges line up with the row content.
            val padding = 16f
            val rowModifier = Modifier.padding(padding.dp)
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Emit the row layout node
            composer.startReusableNode()
            // A fresh node is created only while inserting new content; on recomposition the node
            // already at this slot is reused and updated through the setters below.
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
            // The key hash is written on first insertion or when it differs from the remembered
            // one; storing it afterwards lets unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash).also { composer.updateRememberedValue(rowKeyHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val rowScope = RowScopeInstance
            Icon(Icons.Filled.Warning, null, null, colors.content, composer, 48, 4)
            // weight(1f) gives the text column whatever row width the leading warning icon and the
            // trailing arrow leave.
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
            Text(finding.title, null, colors.content, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            val typography = LocalTypography
            // Typography is read from the composition local at this point, so the description
            // follows the surrounding theme.
            val bodyStyle = composer.consume(typography).bodyMedium
            Text(finding.description, null, colors.content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
            // This keyed group wraps the optional package line and is closed by
            // endReplaceGroup(). Toggling the line then does not shift the slots of later content.
            composer.startReplaceGroup(1820724269)
            // packageName decides three things below: the extra text line, the trailing arrow and
            // the settings button; a null hides all three.
            val pkg = finding.packageName
            if (pkg != null) {
                val labelStyle = composer.consume(typography).labelSmall
                Text(pkg, Modifier.padding(top = 6.dp), colors.content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528)
            }
            composer.endReplaceGroup()
            // Closes the text column, so the arrow that follows becomes the row's last child,
            // after the weighted column.
            composer.endNode()
            // A second keyed group isolates the optional arrow in the same way as the package
            // line.
            composer.startReplaceGroup(-419192460)
            if (pkg != null) {
                // Build the arrow icon once and cache it
                var arrowIcon = arrowForwardIcon
                // The icon is built once and stored in arrowForwardIcon, and every later card reuses that
                // instance. The path draws a right-pointing arrow on a 24-unit grid.
                if (arrowIcon == null) {
                    val builder = iconBuilder("AutoMirrored.Outlined.ArrowForward", true)
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    path.moveTo(12.0f, 4.0f)
                    path.lineToRelative(-1.41f, 1.41f)
                    path.lineTo(16.17f, 11.0f)
                    path.horizontalLineTo(4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(12.17f)
                    path.lineToRelative(-5.58f, 5.59f)
                    path.lineTo(12.0f, 20.0f)
                    path.lineToRelative(8.0f, -8.0f)
                    path.lineToRelative(-8.0f, -8.0f)
                    path.close()
                    addPath(builder, path.nodes, fill)
                    arrowIcon = builder.build()
                    arrowForwardIcon = arrowIcon
                }
                // The arrow carries the description Open app settings, which matches the settings
                // button that the same package condition adds below.
                Icon(arrowIcon, "Open app settings", null, colors.content, composer, 48, 4)
            }
            composer.endReplaceGroup()
            // Closes the row, so the action and settings buttons after this are emitted as
            // siblings below the row, not inside it.
            composer.endNode()
            composer.startReplaceGroup(217508897)
            // When showAction is false the button is not drawn at all, and the outer replace group
            // keeps later slots stable whether or not it is present.
            if (showAction) {
                composer.startReplaceGroup(217510609)
                val onAction = this.onAction
                // The click handler is rebuilt only when onAction or finding differs from the last
                // composition, or on first composition when the slot holds Composer.Empty;
                // otherwise the remembered PendingActionInvoker is reused, so Button keeps
                // receiving the same instance.
                val inputsChanged = composer.changed(onAction) or composer.changed(finding)
                var onClick: Any? = composer.rememberedValue()
                if (inputsChanged || onClick == Composer.Empty) {
                    onClick = PendingActionInvoker(onAction, finding)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Button(onClick as () -> Unit,
                    Modifier.fillMaxWidth().padding(horizontal = padding.dp),
                    false, null, null, null, null, null, null, ScreenComposables.ignoreAppButton, composer, 805306416, 508)
            }
            composer.endReplaceGroup()
            // The settings button needs both a package name and an onOpenSettings callback; if
            // either is null, no button is drawn.
            if (pkg != null) {
                val onOpenSettings = this.onOpenSettings
                if (onOpenSettings != null) {
                    TextButton(onOpenSettings,
                        Modifier.fillMaxWidth().padding(horizontal = padding.dp),
                        false, null, null, null, null, null, null, ScreenComposables.fixButton, composer, 805306416, 508)
                }
            }
        }
        return Unit
    }

    /**
     * The companion field is shared by every FindingDetailCard, so the arrow vector is built on
     * first need and then reused by all cards.
     */
    private companion object {
        var arrowForwardIcon: ImageVector? = null
    }
}
