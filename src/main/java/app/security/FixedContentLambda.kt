/*
 * Supplies fixed composable bodies for buttons, list items, a feature card and a screen's padded
 * content, chosen by the integer each FixedContentLambda holds. Callers take one of the preset
 * instances in the companion object and invoke it with a scope receiver, a Composer and a
 * changed-flags number. invoke switches on index, casts the three arguments, and then either skips
 * to the group end or emits its content. Branches 1, 3 and 17 draw vector icons whose ImageVector
 * is built on first use and stored in companion fields, so every instance shares and reuses it.
 * Branches 1 and 6 open a layout node inline and must close it with composer.endNode before they
 * return.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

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
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.LocalColorScheme
import app.ui.Text
import app.ui.Icon

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.screens.MainScreen
import app.ui.Spacer
import app.ui.addPath
import app.ui.iconBuilder
import app.widgets.ProtectionItem

// Composable lambda bodies, chosen by index.
class FixedContentLambda(
    @JvmField val index: Int,
) : Function3<Any, Any, Any, Unit> {
    /**
     * Every branch casts its three arguments, so the instance's index must match the receiver type
     * its caller passes: RowScope for buttons, ColumnScope for index 6, LazyItemScope for 14, 15 and 18, and PaddingValues
     * for any index above 19.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // index is fixed at construction, so an instance always takes the same branch; indices 0
        // to 19 each have their own branch, and every other value, including negatives, falls
        // through to else.
        when (index) {
            0 -> {
                // The cast fails with ClassCastException when p1 is not a RowScope, so this
                // instance may only be passed where the caller supplies row content.
                val item = p1 as RowScope
                val composer = p2 as Composer
                // p3 arrives as a boxed Number; toInt gives the Int bit field that the skip test
                // reads.
                val changed = (p3 as Number).toInt()
                // The two low bits of changed come in pairs, and 0x11 == 16 means the low one is
                // clear and the high one is set. When that holds and composer.skipping is true,
                // composer.skipToGroupEnd() replaces the whole body; otherwise the content is emitted.
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 0, 2, 4, 5, 8 to 13, 16 and 19 pass the same positional arguments
                    // and trailing flags to Text, so only the string differs between them.
                    Text("Upgrade to Premium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            1 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxSize is applied first and padding second, so the 24.dp inset is taken
                    // inside the full size the parent offers.
                    val modifier = Modifier.fillMaxSize().padding(24.dp)
                    val alignment = Alignment.CenterVertically
                    // Arrangement.Start with CenterVertically places the children at the row's
                    // leading edge, centred on the cross axis; the resulting policy is written
                    // into the node below through SetMeasurePolicy.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                    // Inline layout node: create or reuse it, then apply policy, locals and modifier.
                    val keyHash = composer.compoundKeyHash
                    // The locals and the materialized modifier are computed before
                    // startReusableNode and written into the node only after it has been created
                    // or reused.
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    // The factory is invoked only on the inserting path; when an existing node is
                    // reused it is not called.
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // composer.inserting picks the branch: while true, composer.l builds a fresh node from
                    // the factory, otherwise composer.useNode() reuses the existing one. The property
                    // writes after it must follow, since they apply to whichever node is current.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value when the node is being inserted, or when the
                    // value differs from the one remembered for this slot, so an unchanged policy
                    // causes no node update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key-hash setter runs when a node is new or when the stored value no
                    // longer equals composer.compoundKeyHash; otherwise it is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        // The remembered key hash is refreshed together with the apply call, so
                        // the next recomposition compares against the hash it has just written.
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash).also { composer.updateRememberedValue(keyHash) }
                    }
                    // The modifier is set last, after the policy, the locals and the key hash;
                    // branch 6 uses the same order.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The vector is built once and kept in deleteIcon; later calls reuse it, so editing
                    // the path has no effect while a cached value exists.
                    var icon = deleteIcon
                    // The check runs on every composition, but only the first one, while the field
                    // is still null, pays for building the path.
                    if (icon == null) {
                        val builder = iconBuilder("Outlined.Delete", false)
                        val fill = SolidColor(Color.Black)
                        // Coordinates are in the icon's viewport units; moveTo, lineTo,
                        // horizontalLineTo and verticalLineTo set absolute positions, while the
                        // Relative variants offset from the current point.
                        val path = PathBuilder()
                        // The first subpath is the inner box: from (16, 9) down to (16, 19), left
                        // to (8, 19), up to (8, 9) and right back to (16, 9).
                        path.moveTo(16f, 9f)
                        path.verticalLineToRelative(10f)
                        path.horizontalLineTo(8f)
                        path.verticalLineTo(9f)
                        path.horizontalLineToRelative(8f)
                        val nodes = path.nodes
                        // This node is added to path.nodes by hand rather than through a method on
                        // path, and it sits between the horizontalLineToRelative(8f) and
                        // horizontalLineToRelative(-5f) steps, so the order matters.
                        path.moveToRelative(-1.5f, -6f)
                        // From (14.5, 3) the steps visit (9.5, 3), (8.5, 4), (5, 4), (5, 6), (19,
                        // 6), (19, 4), (15.5, 4) and return to (14.5, 3), so close() joins points
                        // that already coincide.
                        path.horizontalLineToRelative(-5f)
                        path.lineToRelative(-1f, 1f)
                        path.horizontalLineTo(5f)
                        path.verticalLineToRelative(2f)
                        path.horizontalLineToRelative(14f)
                        path.verticalLineTo(4f)
                        path.horizontalLineToRelative(-3.5f)
                        path.lineToRelative(-1f, -1f)
                        path.close()
                        // The outer body runs from (18, 7) left to (6, 7) and down to (6, 19); the
                        // curve rounds the corner to (8, 21), then the path goes to (16, 21),
                        // curves up to (18, 19) and climbs back to (18, 7).
                        path.moveTo(18f, 7f)
                        path.horizontalLineTo(6f)
                        path.verticalLineToRelative(12f)
                        path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                        path.horizontalLineToRelative(8f)
                        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.verticalLineTo(7f)
                        path.close()
                        addPath(builder, nodes, fill)
                        icon = builder.build()
                        // Storing the vector in the companion field is what lets later calls from
                        // any instance skip the build.
                        deleteIcon = icon
                    }
                    // The icon is emitted inside the node opened above, so it becomes that row's
                    // child.
                    Icon(icon, "Dismiss alert", null, 0L, composer, 48, 12)
                    // Closes the layout node opened at composer.startReusableNode() above; the two calls must stay
                    // paired, or later content is attached to the wrong parent.
                    composer.endNode()
                }
            }
            2 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Change location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            3 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same build-once cache as branch 1, here stored in verifiedUserIcon.
                    var icon = verifiedUserIcon
                    if (icon == null) {
                        val builder = iconBuilder("Outlined.VerifiedUser", false)
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(12f, 1f)
                        path.lineTo(3f, 5f)
                        // From (3, 5) the outline drops to (3, 11), curves down to the tip at (12,
                        // 23) and back up to (21, 11), then returns through (21, 5) to (12, 1).
                        path.verticalLineToRelative(6f)
                        path.curveToRelative(0f, 5.55f, 3.84f, 10.74f, 9f, 12f)
                        path.curveToRelative(5.16f, -1.26f, 9f, -6.45f, 9f, -12f)
                        path.lineTo(21f, 5f)
                        path.lineToRelative(-9f, -4f)
                        path.close()
                        // The second closed subpath traces an inner outline: (19, 11) curves to
                        // (12, 20.93) and on to (5, 11), then rises through (5, 6.3), (12, 3.19)
                        // and (19, 6.3) to (19, 11).
                        path.moveTo(19f, 11f)
                        path.curveToRelative(0f, 4.52f, -2.98f, 8.69f, -7f, 9.93f)
                        path.curveToRelative(-4.02f, -1.24f, -7f, -5.41f, -7f, -9.93f)
                        path.lineTo(5f, 6.3f)
                        path.lineToRelative(7f, -3.11f)
                        path.lineToRelative(7f, 3.11f)
                        path.lineTo(19f, 11f)
                        path.close()
                        // The third subpath is the check mark: (7.41, 11.59) to (6, 13), down to
                        // (10, 17), up to (18, 9), back to (16.59, 7.58) and in to (10, 14.17).
                        path.moveTo(7.41f, 11.59f)
                        path.lineTo(6f, 13f)
                        path.lineToRelative(4f, 4f)
                        path.lineToRelative(8f, -8f)
                        path.lineToRelative(-1.41f, -1.42f)
                        path.lineTo(10f, 14.17f)
                        path.close()
                        addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        verifiedUserIcon = icon
                    }
                    // The icon and the label are emitted one after the other into the caller's
                    // row.
                    Icon(icon, null, null, 0L, composer, 48, 12)
                    // This Text passes a Modifier, and with it different trailing flags from the
                    // plain-text branches; branch 7 uses the same pair.
                    Text("Security Scan",
                        Modifier.padding(start = 8.dp), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                }
            }
            4 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                }
            }
            5 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Automatic (best available)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            6 -> {
                val item = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike branch 1, no fillMaxSize is applied here, only 24.dp of padding.
                    val modifier = Modifier.padding(24.dp)
                    // This branch casts p1 to ColumnScope rather than RowScope, and the policy comes from
                    // columnMeasurePolicy with flag 0, unlike the rowMeasurePolicy call in branch 1.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Inline layout node: create or reuse it, then apply policy, locals and modifier.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // This is the same create-or-reuse choice as in branch 1; the setters below
                    // target whichever node this branch selects.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash).also { composer.updateRememberedValue(keyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The five rows run before composer.endNode, so they become children of this
                    // column node in exactly this order.
                    ProtectionItem.FeatureRow("DNS-level ad & tracker blocking", composer, 6)
                    ProtectionItem.FeatureRow("Malware & phishing protection", composer, 6)
                    ProtectionItem.FeatureRow("Threat alerts & monitoring", composer, 6)
                    ProtectionItem.FeatureRow("Secure VPN (WL-VPN powered)", composer, 6)
                    ProtectionItem.FeatureRow("No logs. On-device processing.", composer, 6)
                    // Matches the composer.startReusableNode() call for this branch's node.
                    composer.endNode()
                }
            }
            7 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Start 7-Day Free Trial", Modifier.padding(vertical = 8.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0,
                        131068)
                }
            }
            8 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Restore Purchases", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            9 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Not now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            10 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Fix \u2014 show me how", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            11 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Ignore this app", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            12 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Restore", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            13 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Upgrade to Premium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            14 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ProtectionItem.HeaderItem(null, false, composer, 0, 3)
                }
            }
            15 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Typography and colour are both read through composer.consume, so this text
                    // is recomposed when LocalTypography or LocalColorScheme changes.
                    val style = composer.consume(LocalTypography).bodyLarge
                    // Color.value is an unsigned packed Long, and toLong keeps the same bits, so
                    // the packed onSurfaceVariant colour is passed on unchanged.
                    Text("Scan for stalkerware and risky device settings. Everything stays on this device.", null,
                        composer.consume(LocalColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 6, 0, 65530)
                }
            }
            16 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Scan Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            17 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The vector is built once and kept in deleteOutlineIcon, a different holder from the
                    // g.a cache used by branches 1 and 3.
                    var icon = deleteOutlineIcon
                    if (icon == null) {
                        val builder = iconBuilder("Outlined.DeleteOutline", false)
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // The body outline runs from (6, 19) along the curve to (8, 21), across to
                        // (16, 21), up the curve to (18, 19), then to (18, 7), (6, 7) and back
                        // down to (6, 19).
                        path.moveTo(6f, 19f)
                        path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                        path.horizontalLineToRelative(8f)
                        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.lineTo(18f, 7f)
                        path.lineTo(6f, 7f)
                        path.verticalLineToRelative(12f)
                        path.close()
                        // The inner box has its corners at (8, 9), (16, 9), (16, 19) and (8, 19).
                        path.moveTo(8f, 9f)
                        path.horizontalLineToRelative(8f)
                        path.verticalLineToRelative(10f)
                        path.lineTo(8f, 19f)
                        path.lineTo(8f, 9f)
                        path.close()
                        // The lid runs from (15.5, 4) through (14.5, 3), (9.5, 3), (8.5, 4), (5,
                        // 4), (5, 6), (19, 6) and (19, 4), returning to (15.5, 4).
                        path.moveTo(15.5f, 4f)
                        path.lineToRelative(-1f, -1f)
                        path.horizontalLineToRelative(-5f)
                        path.lineToRelative(-1f, 1f)
                        path.lineTo(5f, 4f)
                        path.verticalLineToRelative(2f)
                        path.horizontalLineToRelative(14f)
                        path.lineTo(19f, 4f)
                        path.horizontalLineToRelative(-3.5f)
                        path.close()
                        addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        deleteOutlineIcon = icon
                    }
                    // The icon is sized to 16.dp, then a Spacer with 4.dp start padding separates
                    // it from the "Clear" label, and all three are emitted in this order into the
                    // caller's row.
                    Icon(icon, null, Modifier.size(16.dp), 0L, composer, 432, 8)
                    Spacer(Modifier.padding(start = 4.dp), composer)
                    Text("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                }
            }
            18 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Adds 8.dp of padding above the footer; the remaining arguments are passed
                    // through as given.
                    ProtectionItem.FooterItem(
                        Modifier.padding(top = 8.dp), null, composer, 6, 2)
                }
            }
            19 -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Open Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            else -> {
                // Every index not matched above lands here, so an unknown index is treated as the
                // padding content and p1 must then be an PaddingValues.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var dirty: Int
                // When the caller leaves both bits of padding's pair clear, the composer decides:
                // 0x4 if padding differs from the last composition, 0x2 if it is equal. For
                // example, changed = 0x10 with an equal padding gives dirty = 0x12, which masks to
                // 18, so the body is skipped if composer.skipping is also true.
                if (changed.and(0x6) == 0) {
                    dirty = changed.or(if (composer.changed(padding)) 0x4 else 0x2)
                } else {
                    // A caller that has already set either bit of the pair is trusted as is, and
                    // composer.changed is not consulted.
                    dirty = changed
                }
                // 0x13 == 18 means no pending change on padding (bit 0x2 set, 0x4 clear) and the
                // 0x10 bit set. Only then, and if composer.skipping agrees, is the body skipped; a
                // changed padding always redraws MainScreen.Content.
                if (dirty.and(0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxSize is applied first and then padding(padding), so the content fills
                    // its bounds inset by the values received in p1.
                    MainScreen.Content(
                        Modifier.fillMaxSize().padding(padding),
                        composer, 0)
                }
            }
        }
    }

    /**
     * The companion holds state shared by every instance: three icon caches and one preset
     * instance for each branch.
     */
    companion object {
        /**
         * Each cache is null until its branch first composes, and it is assigned only there, once,
         * while it is still null.
         */
        private var deleteIcon: ImageVector? = null
        private var verifiedUserIcon: ImageVector? = null
        private var deleteOutlineIcon: ImageVector? = null

        /**
         * Each preset fixes an index, so it must be used where that branch's receiver cast holds;
         * ProtectionsCard, for example, works only as ColumnScope content.
         */
        @JvmField val PremiumButton = FixedContentLambda(0)
        @JvmField val SwipeDismissContent = FixedContentLambda(1)
        @JvmField val ChangeLocationButton = FixedContentLambda(2)
        @JvmField val SecurityScanButton = FixedContentLambda(3)
        @JvmField val CloseButton = FixedContentLambda(4)
        @JvmField val AutomaticModeButton = FixedContentLambda(5)
        @JvmField val ProtectionsCard = FixedContentLambda(6)
        @JvmField val StartTrialButton = FixedContentLambda(7)
        @JvmField val RestorePurchasesButton = FixedContentLambda(8)
        @JvmField val NotNowButton = FixedContentLambda(9)
        @JvmField val FixButton = FixedContentLambda(10)
        @JvmField val IgnoreAppButton = FixedContentLambda(11)
        @JvmField val RestoreButton = FixedContentLambda(12)
        @JvmField val UpgradeButton = FixedContentLambda(13)
        /**
         * ExplanationItem, ScanDescriptionItem and SpacerItem cast p1 to LazyItemScope, so they
         * belong in lazy-list item content.
         */
        @JvmField val ExplanationItem = FixedContentLambda(14)
        @JvmField val ScanDescriptionItem = FixedContentLambda(15)
        @JvmField val ScanAgainButton = FixedContentLambda(16)
        @JvmField val ClearButton = FixedContentLambda(17)
        @JvmField val SpacerItem = FixedContentLambda(18)
        @JvmField val OpenSettingsButton = FixedContentLambda(19)
        /**
         * 20 is the only preset that reaches the else branch; any other index above 19 would
         * behave the same way and require PaddingValues as p1.
         */
        @JvmField val PaddingContent = FixedContentLambda(20)
    }
}
