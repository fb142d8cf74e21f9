package app.security

import F.I1_2
import F.Q1_2
import F.R1_2
import F.Z0_2
import app.components.ScanComponents
import com.google.android.gms.internal.measurement.z2_2
import kotlin.jvm.functions.Function0

/**
 * One composable body serves three rows, chosen by kind: 0 is the start-scan button, 1 is the
 * daily auto-scan toggle row and anything else is the ignored-packages section. enabledState holds
 * a different value type for each kind.
 */
class ScanItemContent(val viewModel: SecurityScanViewModel, val enabledState: I.c0_2, val kind: Int) : h4.e_2 {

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
                    composerImpl.Q(468376346)
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.G()

                    // The bound startScan reference is cached in the slot table and is rebuilt
                    // only when the view model instance changes or the slot is empty. This keeps
                    // the button's callback stable across recompositions.
                    if (viewModelChanged || remembered === I.l_2.a) {
                        val startScanRef = Z.e_2(0, viewModel, SecurityScanViewModel::class.java, "startScan", "startScan()V", 0, 4)
                        composerImpl.a0(startScanRef)
                        remembered = startScanRef
                    }

                    val onStartScan = remembered as n4.e_2
                    composerImpl.p(false)
                    val uiState = enabledState
                    // This branch reads enabledState as a SecurityScanUiState. The button is
                    // disabled for as long as a scan is running, so a second tap cannot start a
                    // parallel scan.
                    val enabled = !(uiState.value as SecurityScanUiState).isScanning
                    val modifier = androidx.compose.foundation.layout.c_2.b(U.l_2.a, 1.0f)
                    Z0_2.b(onStartScan as Function0<Unit>, modifier, enabled, null, null, null, null, null, null, Q.f_2.b(218439578, ScanButtonLabel(uiState, 1), composerImpl), composerImpl, 805306416, 504)
                }

                1 -> {
                    val modifierCompanion = U.l_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                    val rowPolicy = r.P_2.a(r.k_2.f, U.b_2.v, composerImpl, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = U.a.d(composerImpl, fillWidth)

                    val nodeFactory = s0.i_2.b

                    composerImpl.U()
                    // A node is created only while the composer is inserting. Otherwise the
                    // existing node is reused and only the setters below run.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }

                    val setPolicy = s0.i_2.e
                    I.d_2.R(composerImpl, setPolicy, rowPolicy)
                    val setLocals = s0.i_2.d
                    I.d_2.R(composerImpl, setLocals, rowLocals)
                    val setKeyHash = s0.i_2.f

                    // The composite key hash is written on insertion or when the stored hash
                    // differs. Skipping this would leave a reused node keyed to a different call
                    // site.
                    if (composerImpl.O || !(composerImpl.G() == rowKeyHash)) {
                        z2_2.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }

                    val setModifier = s0.i_2.c
                    I.d_2.R(composerImpl, setModifier, rowModifier)

                    // Weighting the text column lets it take the remaining row width, which keeps
                    // the switch at the trailing edge.
                    val weighted = r.S_2.a(r.S_2.a, modifierCompanion)
                    val columnPolicy = r.s_2.a(r.k_2.c, U.b_2.w, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = U.a.d(composerImpl, weighted)

                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.d0()
                    }

                    I.d_2.R(composerImpl, setPolicy, columnPolicy)
                    I.d_2.R(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || !(composerImpl.G() == columnKeyHash)) {
                        z2_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    I.d_2.R(composerImpl, setModifier, columnModifier)

                    I1_2.b("Auto-scan daily", null, 0L, 0L, null, G0.k_2.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)

                    val captionStyle = (composerImpl.k(R1_2.a) as Q1_2).l
                    I1_2.b("A brief local scan, scheduled with battery-friendly background work", null, (composerImpl.k(F.U_2.a) as F.S_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 6, 0, 65530)

                    // This closes the column node opened above. Every open group needs one
                    // matching close, or the slot table desyncs.
                    composerImpl.p(true)
                    // In this branch enabledState holds a Boolean, not the UI state used by kind
                    // 0.
                    val dailyScanEnabled = enabledState.value as Boolean
                    composerImpl.Q(-1285210973)
                    val toggleViewModelChanged = composerImpl.h(viewModel)
                    var rememberedToggle = composerImpl.G()

                    if (toggleViewModelChanged || rememberedToggle === I.l_2.a) {
                        val setDailyScanRef = Q0.n_2(1, viewModel, SecurityScanViewModel::class.java, "setDailyScanEnabled", "setDailyScanEnabled(Z)V", 0, 2)
                        composerImpl.a0(setDailyScanRef)
                        rememberedToggle = setDailyScanRef
                    }

                    val onToggle = rememberedToggle as n4.e_2
                    composerImpl.p(false)
                    androidx.compose.material3.a.a(dailyScanEnabled, onToggle as h4.b_2, null, null, false, null, null, composerImpl, 0)
                    // This closes the row node; it pairs with the open call before the row
                    // setters.
                    composerImpl.p(true)
                }

                else -> {
                    // For the default kind, enabledState holds the set of ignored package names.
                    val ignoredPackages = enabledState.value as Set<String>
                    composerImpl.Q(-1285135137)
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.G()

                    if (viewModelChanged || remembered === I.l_2.a) {
                        // unignorePackage returns a Job, so it is wrapped in
                        // ActionFunctionReference kind 0, which launches the same work in
                        // viewModelScope and returns Unit.
                        val unignoreRef = ActionFunctionReference(1, 0, SecurityScanViewModel::class.java, viewModel, "unignorePackage", "unignorePackage(Ljava/lang/String;)Lkotlinx/coroutines/Job;")
                        composerImpl.a0(unignoreRef)
                        remembered = unignoreRef
                    }

                    val onUnignore = remembered as h4.b_2
                    composerImpl.p(false)
                    ScanComponents.IgnoredPackagesSection(ignoredPackages, onUnignore, composerImpl, 0)
                }
            }
        }
        return U3.A_2.a
    }
}
