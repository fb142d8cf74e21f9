/*
 * Supplies two composable bodies behind one four-argument function type, chosen by kind, with
 * untyped fields whose meaning depends on that kind. Kind 0 draws one row of a lazy list of
 * ThreatAlert. It remembers a DismissStateHandler per alert and view model, feeds it to a
 * remembered swipe state, and wraps the card built by ScreenContent kind 0 in a SwipeToDismissBox.
 * Any other kind draws a navigation destination: it resolves a back-stack entry and runs that
 * destination's content inside LocalOwnersProvider. For kind 0 the fields hold the alert list, the
 * AlertsViewModel and the dismissed-id list. Otherwise they hold a SaveableStateHolder, a Boolean
 * state and the back-stack state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.security

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.data.ThreatAlert
import app.ui.LocalOwnersProvider
import app.ui.SwipeToDismissBox
import app.ui.rememberSwipeToDismissBoxState

class PackageListContent(val items: Any?, val enabledState: Any?, val listState: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(scope: Any?, key: Any?, composer: Any?, changed: Any?): Any {

        when (kind) {
            0 -> {
                val itemScope = scope as LazyItemScope
                // The key is the item index. Any boxed number is accepted and truncated by toInt.
                val index = (key as Number).toInt()
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Compute which of the scope and index inputs changed.
                val dirty = if ((changedFlags and 6) == 0) {
                    (if (composerImpl.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // The index uses the slot under mask 0x30, with 32 for changed and 16 for same,
                // just as the scope used 4 and 2 under mask 6.
                val dirtyWithIndex = if ((changedFlags and 0x30) == 0) {
                    dirty or (if (composerImpl.changed(index)) 32 else 16)
                } else {
                    dirty
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92. For example, with changed
                // 0x80 the dirty value becomes 0x82 and then 0x92 when both inputs are the same,
                // so the row is skipped. With changed 0, the 0x80 bit is never set and the row
                // always recomposes.
                if ((dirtyWithIndex and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The index must lie within items; an index past the end throws.
                    val alert = (items as List<*>).get(index) as ThreatAlert
                    // Two replace groups open here. The inner one closes after the handler is
                    // remembered and the outer one at the end of the branch, so these start and
                    // end calls must stay paired in this order.
                    composerImpl.startReplaceGroup(93638923)
                    composerImpl.startReplaceGroup(1804138150)
                    val alertChanged = composerImpl.changed(alert)
                    val viewModel = enabledState as AlertsViewModel
                    // The handler is rebuilt when either the alert or the view model instance
                    // changes, so a reused row never confirms a dismissal for the alert it showed
                    // before.
                    val handlerInvalid = alertChanged or composerImpl.changedInstance(viewModel)
                    var rememberedHandler = composerImpl.rememberedValue()

                    // Composer.Empty means this slot has nothing remembered yet, as on the row's
                    // first composition.
                    if (handlerInvalid || rememberedHandler === Composer.Empty) {
                        rememberedHandler = DismissStateHandler(listState as SnapshotStateList<Long>, alert, viewModel)
                        composerImpl.updateRememberedValue(rememberedHandler)
                    }

                    // The unchecked cast relies on DismissStateHandler returning a Boolean for
                    // every swipe value.
                    val confirmValueChange = rememberedHandler as (SwipeToDismissBoxValue) -> Boolean
                    composerImpl.endReplaceGroup()
                    val initialValue = SwipeToDismissBoxValue.Settled

                    // The state survives configuration changes and is tied to the current confirm
                    // callback, with the default positional threshold.
                    val dismissState = rememberSwipeToDismissBoxState(initialValue, confirmValueChange, composerImpl, 0)
                    val alertContent = VpnComposables.swipeDismissContent
                    // The alert card inside the box comes from ScreenContent kind 0 over the same
                    // alert.
                    SwipeToDismissBox(dismissState, alertContent, composableLambda(composerImpl, -1359260938, true, ScreenContent(0, alert)), composerImpl, 1572912)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }

            else -> {
                val animatedScope = scope as AnimatedContentScope
                // For this kind, the key is the back-stack entry to show and may be null.
                var entry = key as NavBackStackEntry?
                val composerImpl = composer as Composer
                (changed as Number).toInt()
                // Look the entry up again from the newest end of the list.
                if (!((enabledState as State<Boolean>).value)) {
                    // When the Boolean state is false, the entry is swapped for the equal entry
                    // found scanning from the newest end. If no entry is equal, it becomes null.
                    // When the state is true, the given entry is kept as is.
                    val entries = (listState as State<List<NavBackStackEntry>>).value
                    val iterator = entries.listIterator(entries.size)
                    while (true) {
                        var candidate: Any?
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous()
                            if (entry != candidate as NavBackStackEntry?) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        entry = candidate as NavBackStackEntry?
                        break
                    }
                }
                // A null entry draws nothing.
                if (entry != null) {
                    // The cast assumes the entry's destination belongs to ComposeNavigator; a
                    // destination from another navigator throws here.
                    val destination = entry.destination as ComposeNavigator.Destination
                    val content = composableLambda(composerImpl, -1263531443, true) { c: Composer, f: Int ->
                        (destination.content as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit)(animatedScope, entry, c, f)
                    }
                    // For this kind, items must be a SaveableStateHolder. It is passed with the
                    // entry to LocalOwnersProvider around the destination content.
                    LocalOwnersProvider(entry, items as SaveableStateHolder, content, composerImpl, 384)
                }
                return Unit
            }
        }
    }
}
