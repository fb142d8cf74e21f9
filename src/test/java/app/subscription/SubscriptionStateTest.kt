/*
 * Checks that without an API key billing stays unconfigured and the paywall's restore reports that
 * nothing was found. It also checks that customer info and errors fed to the subscription callback
 * move the premium and user id flows.
 */
package app.subscription

import androidx.test.core.app.ApplicationProvider
import app.navigation.CallbackAction
import app.security.PaywallViewModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Store
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SubscriptionStateTest {
    private val state = SubscriptionState(ApplicationProvider.getApplicationContext())

    /**
     * Builds customer info for the given user with a single "premium" entitlement, active or not;
     * the raw JSON carries empty subscription maps under "subscriber".
     */
    private fun customerInfo(userId: String, premiumActive: Boolean): CustomerInfo {
        val premium = EntitlementInfo("premium", premiumActive, true, PeriodType.NORMAL, Date(), Date(), null,
            Store.PLAY_STORE, "monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject())
        return CustomerInfo(EntitlementInfos(mapOf("premium" to premium)), emptyMap(), emptyMap(), Date(), 3,
            Date(), userId, null, null, JSONObject().put("subscriber", JSONObject().put("subscriptions", JSONObject()).put("non_subscriptions", JSONObject())))
    }

    @Test
    fun withoutAnApiKeyBillingStaysUnconfiguredAndUnpaid() {
        state.initialize()

        assertFalse(Purchases.isConfigured)
        assertFalse(state.premiumFlow.value)

        // Restore on the paywall reports that nothing was found, and premium stays off.
        val paywall = PaywallViewModel(state)
        var restored = false
        // The lambda would mark a successful restore; it must not run here.
        CallbackAction(paywall, 2, { restored = true })()
        assertEquals("No purchases found", paywall.error.value)
        assertFalse(restored || state.premiumFlow.value)
    }

    @Test
    fun customerInfoSetsPremiumAndTheUserAndALaterErrorClearsPremium() {
        SubscriptionCallback(state, 2)(customerInfo("user-1", premiumActive = true))
        assertTrue(state.premiumFlow.value)
        assertEquals("user-1", state.userIdFlow.value)

        // The error arrives after active info, so premium goes from true to false here; the user
        // id is not checked after it.
        SubscriptionCallback(state, 1)(PurchasesError(PurchasesErrorCode.NetworkError, "offline"))
        assertFalse(state.premiumFlow.value)

        // Info with an inactive entitlement keeps premium off after the error.
        SubscriptionCallback(state, 2)(customerInfo("user-1", premiumActive = false))
        assertFalse(state.premiumFlow.value)
    }
}
