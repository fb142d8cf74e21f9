/*
 * Forwards a failed purchase's message, or a fixed fallback, to onError, whether or not the user
 * cancelled.
 */
package app.subscription

import com.revenuecat.purchases.PurchasesError
import app.security.ErrorMessageHandler

class PurchaseErrorCallback(private val onError: ErrorMessageHandler) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) { onError(error.message ?: "Purchase failed") }
}
