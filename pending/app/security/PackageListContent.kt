package app.security

import F.A1_2
import F.w1_2
import F.x1_2
import F.y1
import F.z1_2
import I.Y0_2
import app.data.ThreatAlert
import kotlin.jvm.functions.Function0

/**
 * With kind 0 this renders a swipe-dismissable alert at a given index of items. Any other kind
 * renders an animated navigation entry.
 */
class PackageListContent(val items: Any?, val enabledState: Any?, val listState: Any?, val kind: Int) : kotlin.jvm.internal.n_2(4), h4.f_2 {

    @Suppress("UNCHECKED_CAST")
    override fun e(scope: Any?, key: Any?, composer: Any?, changed: Any?): Any {
        val unit = U3.A_2.a

        when (kind) {
            0 -> {
                val itemScope = scope as s.c_2
                val index = (key as Number).toInt()
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                // Compute which of the scope and index inputs changed.
                val dirty = if ((changedFlags and 6) == 0) {
                    (if (composerImpl.f(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                val dirtyWithIndex = if ((changedFlags and 0x30) == 0) {
                    dirty or (if (composerImpl.d(index)) 32 else 16)
                } else {
                    dirty
                }
                // 0x93 covers both "unchanged" bits plus the force bit. The value 146 (128+16+2)
                // means nothing changed and there is no force.
                if ((dirtyWithIndex and 0x93) == 146 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    // The index comes from the lazy list, so items must still have at least
                    // index+1 elements when this recomposes.
                    val alert = (items as ArrayList<*>).get(index) as ThreatAlert
                    composerImpl.Q(93638923)
                    composerImpl.Q(1804138150)
                    val alertChanged = composerImpl.f(alert)
                    val viewModel = enabledState as ThreatListViewModel
                    // The dismiss handler captures both the alert and the view model, so it is
                    // rebuilt when either changes.
                    val handlerInvalid = alertChanged or composerImpl.h(viewModel)
                    var rememberedHandler = composerImpl.G()

                    val empty = I.l_2.a
                    if (handlerInvalid || rememberedHandler === empty) {
                        rememberedHandler = DismissStateHandler(listState as S.r_2, alert, viewModel)
                        composerImpl.a0(rememberedHandler)
                    }

                    val confirmValueChange = rememberedHandler as h4.b_2
                    composerImpl.p(false)
                    val threshold = x1_2.a_2
                    val initialValue = A1_2.Settled

                    composerImpl.Q(-1853326336)
                    val densityLocal = t0.l0_2.f
                    val density = composerImpl.k(densityLocal) as N0.b_2
                    val densityChanged = composerImpl.f(density)
                    var rememberedThreshold = composerImpl.G()

                    // The positional threshold depends on density and is recreated when the
                    // density changes.
                    if (densityChanged || rememberedThreshold === empty) {
                        rememberedThreshold = B.e0_2(6, density)
                        composerImpl.a0(rememberedThreshold)
                    }

                    val thresholdFunction = rememberedThreshold as h4.b_2
                    composerImpl.p(false)
                    val currentDensity = composerImpl.k(densityLocal) as N0.b_2
                    val inputs = arrayOfNulls<Any>(0)
                    val saverSave = F.W_2.v
                    val saverRestore = y1(currentDensity, confirmValueChange, thresholdFunction, 0)
                    val defaultSaver = R.o_2.a
                    val saver = V1.e_2(saverSave, 4, saverRestore)
                    // Any change in the initial value, density, confirm callback or threshold
                    // produces a new state factory. This ties the saved dismiss state to the
                    // current callbacks.
                    val stateInvalid = composerImpl.f(initialValue) or composerImpl.f(currentDensity) or composerImpl.f(confirmValueChange) or composerImpl.f(thresholdFunction)
                    var rememberedFactory = composerImpl.G()

                    if (stateInvalid || rememberedFactory === empty) {
                        rememberedFactory = w1_2(initialValue, currentDensity, confirmValueChange, thresholdFunction, 0)
                        composerImpl.a0(rememberedFactory)
                    }

                    // The empty inputs array means only the saver keys the state. The state
                    // survives configuration changes and is restored through saverRestore.
                    val dismissState = Y3.g_2.B(inputs, saver, rememberedFactory as Function0<Any?>, composerImpl, 0, 4) as z1_2
                    val alertContent = ThreatListSingletons.itemContent
                    x1_2.a(dismissState, null, false, false, false, Q.f_2.b(-1359260938, ScreenContent(0, alert), composerImpl), composerImpl, 1572912)
                    composerImpl.p(false)
                }
                return unit
            }

            else -> {
                val animatedScope = scope as l.h_2
                var entry = key as v1.h_2?
                val composerImpl = composer as I.p_2
                (changed as Number).toInt()
                // Look the entry up again from the newest end of the list.
                if (!((enabledState as I.c0_2).value as Boolean)) {
                    val entries = (listState as Y0_2).value as List<*>
                    val iterator = entries.listIterator(entries.size)
                    while (true) {
                        var candidate: Any?
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous()
                            // This compares with equals, so any equal entry counts as a match, not
                            // only the same instance.
                            if (entry != candidate as v1.h_2?) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        entry = candidate as v1.h_2?
                        break
                    }
                }
                if (entry != null) {
                    val content = Q.f_2.b(-1263531443, F.c_2(entry, 14, animatedScope), composerImpl)
                    N1.w_2.d(entry, items as R.h_2, content, composerImpl, 384)
                }
                return unit
            }
        }
    }
}
