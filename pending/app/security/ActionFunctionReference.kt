package app.security

/**
 * This wraps several view-model calls behind one reference type, with kind choosing the call.
 * Kinds 1 to 4 expect a BillingViewModel receiver and a Boolean argument, kind 0 expects a package
 * name, and the default forwards to a K.d_2 receiver.
 */
class ActionFunctionReference(
    arity: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.a(arity, owner, receiver, name, signature), h4.b_2 {

    override fun invoke(arg: Any?): Any {
        val unit = U3.A_2.a
        when (kind) {
            0 -> {
                val packageName = arg as String
                val viewModel = l as SecurityScanViewModel
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared. Callers get Unit instead of the Job.
                r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, UnignorePackageCoroutine(viewModel, packageName, null), 3)
                return unit
            }

            1 -> {
                val booleanValue = arg as Boolean
                val viewModel = l as BillingViewModel
                r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, PrefsUpdateJob(viewModel, booleanValue, null), 3)
                return unit
            }

            2 -> {
                val booleanValue = arg as Boolean
                val viewModel = l as BillingViewModel
                r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, PrefsClearJob(viewModel, booleanValue, null), 3)
                return unit
            }

            3 -> {
                val booleanValue = arg as Boolean
                val viewModel = l as BillingViewModel
                r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, RemoveFinding(viewModel, booleanValue, null), 3)
                return unit
            }

            4 -> {
                val booleanValue = arg as Boolean
                val viewModel = l as BillingViewModel
                r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, ClearScanResults(viewModel, booleanValue, null), 3)
                return unit
            }

            else -> {
                val value = arg as y0.k_2
                (l as K.d_2).c(value)
                return unit
            }
        }
    }
}
