package app.security

import F.I1_2
import F.Q1_2
import F.R1_2
import F.Z0_2
import com.google.android.gms.internal.measurement.z2_2
import kotlin.jvm.functions.Function0

/**
 * Kind 0 is the start-scan button, always disabled in this layout. Any other kind is the
 * scan-history header with a clear action.
 */
class ScanActionsContent(val viewModel: SecurityScanViewModel, val kind: Int) : h4.e_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        val itemScope = item as s.c_2
        val composerImpl = composer as I.p_2
        val changedFlags = (changed as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
            composerImpl.L()
        } else {
            when (kind) {
                0 -> {
                    composerImpl.Q(-1285131047)
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.G()

                    if (viewModelChanged || remembered === I.l_2.a) {
                        val startScanRef = Z.e_2(0, viewModel, SecurityScanViewModel::class.java, "startScan", "startScan()V", 0, 5)
                        composerImpl.a0(startScanRef)
                        remembered = startScanRef
                    }

                    val onStartScan = remembered as n4.e_2
                    composerImpl.p(false)
                    // The third argument false keeps this button disabled whatever the scan state
                    // is.
                    Z0_2.b(onStartScan as Function0<Unit>, androidx.compose.foundation.layout.c_2.b(U.l_2.a, 1.0f), false, null, null, null, null, null, null, ScanScreenSingletons.startScanLabel, composerImpl, 805306416, 508)
                }

                else -> {
                    val modifierCompanion = U.l_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                    val arrangement = r.k_2.f
                    val centerVertically = U.b_2.v
                    val outerPolicy = r.P_2.a(arrangement, centerVertically, composerImpl, 54)
                    val outerKeyHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerModifier = U.a.d(composerImpl, fillWidth)

                    val nodeFactory = s0.i_2.b

                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }

                    val setPolicy = s0.i_2.e
                    I.d_2.R(composerImpl, setPolicy, outerPolicy)
                    val setLocals = s0.i_2.d
                    I.d_2.R(composerImpl, setLocals, outerLocals)
                    val setKeyHash = s0.i_2.f

                    // The key hash is written on first insertion or when it no longer matches the
                    // stored one, so reused nodes keep a correct key.
                    if (composerImpl.O || !(composerImpl.G() == outerKeyHash)) {
                        z2_2.p(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }

                    val setModifier = s0.i_2.c
                    I.d_2.R(composerImpl, setModifier, outerModifier)

                    // The icon and the title sit in a nested row with 8 of spacing. The outer row
                    // spreads this group and the clear button apart.
                    val innerPolicy = r.P_2.a(r.h_2(8), centerVertically, composerImpl, 54)
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerModifier = U.a.d(composerImpl, modifierCompanion)

                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }

                    I.d_2.R(composerImpl, setPolicy, innerPolicy)
                    I.d_2.R(composerImpl, setLocals, innerLocals)
                    if (composerImpl.O || !(composerImpl.G() == innerKeyHash)) {
                        z2_2.p(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    I.d_2.R(composerImpl, setModifier, innerModifier)

                    F.n0_2.a(J2.a.c0(), null, null, (composerImpl.k(F.U_2.a) as F.S_2).s, composerImpl, 48, 4)

                    I1_2.b("Scan history", null, 0L, 0L, null, G0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(R1_2.a) as Q1_2).h, composerImpl, 196614, 0, 65502)

                    // This closes the inner icon-and-title row before the clear button is added to
                    // the outer row.
                    composerImpl.p(true)
                    composerImpl.Q(-1285101668)
                    val clearViewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.G()

                    if (clearViewModelChanged || remembered === I.l_2.a) {
                        // clearHistory returns a Job, so it is adapted to a no-argument Unit
                        // callback that suits the button.
                        val clearHistoryRef = ViewModelActionReference(0, SecurityScanViewModel::class.java, viewModel, "clearHistory", "clearHistory()Lkotlinx/coroutines/Job;")
                        composerImpl.a0(clearHistoryRef)
                        remembered = clearHistoryRef
                    }

                    val onClearHistory = remembered as Function0<Unit>
                    composerImpl.p(false)
                    Z0_2.f(onClearHistory, null, false, null, null, null, null, null, null, ScanScreenSingletons.clearHistoryLabel, composerImpl, 805306368, 510)
                    // This closes the outer row; every open node must be matched by a close.
                    composerImpl.p(true)
                }
            }
        }
        return U3.A_2.a
    }
}
