/*
 * Dispatches a one-argument call to a receiver by kind, casting both the argument and the receiver
 * to the types that kind needs, and returns Unit on every path that does not throw. Kind 0 calls
 * unignorePackage directly. Kinds 1 to 4 start work in the SettingsViewModel's viewModelScope and
 * return before that work finishes. The arity, owner, name and signature are used only by the
 * AdaptedFunctionReference base.
 */
package app.security

import androidx.lifecycle.viewModelScope
import app.data.PrefKeys
import app.navigation.SettingsViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

/**
 * This wraps several view-model calls behind one reference type, with kind choosing the call.
 * Kinds 1 to 4 expect a SettingsViewModel receiver and a Boolean argument, kind 0 expects a package
 * name, and the default forwards to a focus requester receiver.
 */
class ActionFunctionReference(
    arity: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, 0), (Any?) -> Any? {

    /**
     * If the argument or receiver does not match the kind, the first cast throws
     * ClassCastException and nothing is launched.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val packageName = arg as String
                val viewModel = receiver as SecurityScanViewModel
                viewModel.unignorePackage(packageName)
                return Unit
            }

            1 -> {
                val booleanValue = arg as Boolean
                val viewModel = receiver as SettingsViewModel
                // The value is written inside the launched StoreOnboardingCompleteJob, so the
                // caller does not wait for it to be stored.
                viewModel.viewModelScope.launch(block = StoreOnboardingCompleteJob(viewModel, booleanValue))
                return Unit
            }

            2 -> {
                val booleanValue = arg as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = StoreByoVpnJob(viewModel, booleanValue))
                return Unit
            }

            3 -> {
                val booleanValue = arg as Boolean
                val viewModel = receiver as SettingsViewModel
                // Kinds 3 and 4 differ only in the PrefKeys entry they store the Boolean under.
                viewModel.viewModelScope.launch { viewModel.repository.store(PrefKeys.blockTrackersKey, booleanValue) }
                return Unit
            }

            4 -> {
                val booleanValue = arg as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { viewModel.repository.store(PrefKeys.blockMalwareKey, booleanValue) }
                return Unit
            }

            else -> {
                // Every kind other than 0 to 4, negative ones included, reaches this branch.
                val value = arg as y0.k_2
                (receiver as K.d_2).c(value)
                return Unit
            }
        }
    }
}
