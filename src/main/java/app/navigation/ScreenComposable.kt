/*
 * Renders one of five composable bodies chosen by screenId, and each branch casts the untyped
 * constructor values content and title to the type it needs. The class is itself a three-argument
 * function: callers pass padding or a ColumnScope first, the Composer second and an integer of
 * change flags third, and every call returns Unit. Branch 0 remembers a graph-building lambda and
 * hands it to NavHost. The other branches emit layout nodes directly on the Composer: each opens a
 * node, sets its measure policy, locals, key hash and modifier, emits its children and then closes
 * the node with endNode. Whether a body is skipped depends on the flag bits and on
 * composer.skipping.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.ui.rowMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import app.data.ThreatAlert
import app.subscription.SubscriptionActions
import app.ui.Icon
import app.ui.NavHost
import app.ui.OutlinedButton
import app.ui.Spacer
import app.ui.Text
import app.ui.TextButton
import app.ui.IgnoredAppsLambdas
import app.ui.LocationCardLambdas
import app.ui.theme.AlertStyle

import java.text.DateFormat
import java.util.Date

/**
 * Composable bodies selected by [screenId]: 0 hosts the navigation graph inside the scaffold
 * padding, the other ids fill the content of a card.
 */
class ScreenComposable(
    val content: Any?,
    val screenId: Int,
    val title: Any?,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Secondary form for the plain headline card: it always selects branch 3, which casts title
     * and content back to String at render time.
     */
    constructor(title: String, content: String) : this(content, 3, title)

    /**
     * The three arguments are cast on every call, so a wrong argument type throws
     * ClassCastException instead of being ignored; p1 is PaddingValues for branch 0 and a
     * ColumnScope for every other branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (screenId) {
            0 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When the low two bits are clear, the caller left padding's state open, so it is
                // compared here: a changed padding ORs in 4 and an unchanged one ORs in 2, so
                // flags 0 with the same padding becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // The body is skipped only when (flags and 19) equals 18 and the composer allows
                // skipping; flags 18 masks to 18 and may skip, while flags 2 masks to 2 and always
                // recomposes.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-611293304)
                    val navController = content as NavHostController
                    // The cached builder is stale when the flags mark padding as changed (bits 1
                    // to 3 equal 4) or when a different NavHostController instance arrives,
                    // because the lambda captures both.
                    val invalid = ((flags and 14) == 4) or composer.changedInstance(navController)
                    var builder = composer.rememberedValue()
                    // Composer.Empty marks the first composition, where nothing is stored yet;
                    // building only on first use or on change keeps NavHost from receiving a new
                    // builder on every recomposition.
                    if (invalid || builder === Composer.Empty) {
                        // Graph content is delegated to SubscriptionActions with id 1, which
                        // receives the padding and the controller.
                        builder = { graph: NavGraphBuilder -> SubscriptionActions(padding, 1, navController).invoke(graph) }
                        composer.updateRememberedValue(builder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val graphBuilder = builder as (NavGraphBuilder) -> Unit
                    composer.endReplaceGroup()
                    // title must be a String here; it goes to NavHost together with the controller
                    // and the remembered builder, and every optional parameter is left null.
                    NavHost(content as NavHostController, title as String, null, null, null, null, null, null, null, null, graphBuilder, composer, 0, 0)
                }
            }
            1 -> {
                val card = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Card bodies skip only when bit 0 is clear, bit 4 is set and the composer is
                // skipping; flags 16 masks to 16 and may skip, while 17 masks to 17 and never
                // does.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Opens the outer row with 16 dp padding and 12 dp gaps between the warning
                    // icon and the text column, with the children aligned to the top.
                    val rowModifier = Modifier.padding(16.dp)
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Top, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    // A new node is created while inserting for the first time; otherwise the
                    // existing node is reused, so both paths must set the same properties
                    // afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // store the composite key hash only when it is new or changed
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // content carries the AlertStyle whose color tints the icon and every text
                    // line of this card.
                    val style = content as AlertStyle
                    Icon(Icons.Filled.Warning, null, null, style.color, composer, 48, 4)
                    // Weight 1f gives the text column the row's remaining width after the icon.
                    val columnModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    val alert = title as ThreatAlert
                    // Enum names are shown with underscores turned into spaces, so a constant
                    // named A_B is labelled A B.
                    val typeLabel = alert.type.name.replace('_', ' ')
                    Text(typeLabel, null, style.color, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).labelMedium, composer, 196608, 0, 65498)
                    Text(alert.title, null, style.color, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
                    Text(alert.detail, null, style.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).bodyMedium, composer, 0, 0, 65530)
                    // createdAt is read as epoch milliseconds; the date is formatted in medium
                    // style and the time in short style for the default locale.
                    val dateText = DateFormat.getDateTimeInstance(2, 3).format(Date(alert.createdAt))
                    Text(dateText, Modifier.padding(top = 8.dp), style.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).labelSmall, composer, 48, 0, 65528)
                    // The first endNode closes the inner column and the second closes the outer
                    // row; their count and order must match the two startReusableNode calls.
                    composer.endNode()
                    composer.endNode()
                }
            }
            2 -> {
                val card = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A full-width, centre-aligned column with 20 dp padding holds the heading,
                    // the current location and the change button.
                    val columnModifier = Modifier.fillMaxWidth(1f).padding(20.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    Text("VPN location", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).titleMedium, composer, 196614, 0, 65502)
                    Spacer(Modifier.height(8.dp), composer)
                    @Suppress("UNCHECKED_CAST")
                    val location = (content as MutableState<String?>).value
                    Text(location ?: "Automatic (best available)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).bodyLarge, composer, 0, 0, 65534)
                    Spacer(Modifier.height(4.dp), composer)
                    composer.startReplaceGroup(779041623)
                    var onChange = composer.rememberedValue()
                    // The click lambda is created on first composition only and then reused; it
                    // casts title to MutableState<Boolean> and sets that state to true.
                    if (onChange === Composer.Empty) {
                        @Suppress("UNCHECKED_CAST")
                        val pickerVisible = title as MutableState<Boolean>
                        onChange = { pickerVisible.value = true }
                        composer.updateRememberedValue(onChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val changeClick = onChange as () -> Unit
                    composer.endReplaceGroup()
                    // The button's label comes from LocationCardLambdas.changeButtonContent and
                    // not from this class.
                    OutlinedButton(changeClick, null, false, null, null, null, null, null, null, LocationCardLambdas.changeButtonContent, composer, 805306374, 510)
                    composer.endNode()
                }
            }
            3 -> {
                val card = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 3 draws the title in the theme's headline style and primary colour
                    // above a body paragraph, inside 18 dp padding.
                    val columnModifier = Modifier.padding(18.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    val headlineStyle = composer.consume(LocalTypography).headlineMedium
                    val primary = composer.consume(LocalColorScheme).primary
                    // The primary colour's packed value is passed as a Long in the colour argument
                    // of Text.
                    Text(title as String, null, primary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 65530)
                    Text(content as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).bodyMedium, composer, 0, 0, 65534)
                    composer.endNode()
                }
            }
            else -> {
                // Any screenId other than 0 to 3 lands here: content is the set of ignored package
                // names and title is the callback that restores one of them.
                val card = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = Modifier.padding(16.dp)
                    // Children are spaced 8 dp apart and aligned to the start.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    Text("Ignored apps", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                    val descriptionStyle = composer.consume(LocalTypography).bodySmall
                    Text("These apps won't be flagged in future scans. Tap to restore monitoring.", null, composer.consume(LocalColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 6, 0, 65530)
                    // An empty set still emits both headings, with no rows between this group's
                    // start and end.
                    composer.startReplaceGroup(47191963)
                    @Suppress("UNCHECKED_CAST")
                    for (packageName in content as Set<String>) {
                        val rowModifier = Modifier.fillMaxWidth(1f)
                        val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            composer.updateRememberedValue(rowHash)
                            composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                        val nameStyle = composer.consume(LocalTypography).bodySmall
                        // Weight 1f lets the name take the width left beside the button.
                        Text(packageName, with(RowScopeInstance) { Modifier.weight(1f) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 65532)
                        composer.startReplaceGroup(1543136273)
                        @Suppress("UNCHECKED_CAST")
                        val onRestore = title as (String) -> Unit
                        // The click lambda is rebuilt whenever the callback or the package name
                        // differs from the previous composition at this slot, so a row reused for
                        // another name never restores the old one.
                        val invalid = composer.changed(onRestore) or composer.changed(packageName)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = { onRestore(packageName) }
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val restoreClick = onClick as () -> Unit
                        composer.endReplaceGroup()
                        TextButton(restoreClick, null, false, null, null, null, null, null, null, IgnoredAppsLambdas.restoreButtonContent, composer, 805306368, 510)
                        // This closes only the current row; the column is closed after the loop
                        // and its replace group have ended.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
        }
        // Every branch returns Unit, so the result never shows which branch ran.
        return Unit
    }
}
