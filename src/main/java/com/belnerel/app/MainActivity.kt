package com.belnerel.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.di.InjectingActivity
import com.revenuecat.purchases.Purchases
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : InjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { GibraltarRoot() }
        // Handles a link that cold-starts the activity; onNewIntent covers links that arrive while
        // it is already running.
        handleRedemptionIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRedemptionIntent(intent)
    }

    /**
     * RevenueCat web-purchase redemption, delivered as a link in the intent.
     * Silent: no UI on success.
     */
    private fun handleRedemptionIntent(intent: Intent?) {
        val uri = intent ?: return
        // Intents that are not web-purchase redemption links are ignored here, so ordinary
        // launches fall through.
        val redemption = Purchases.parseAsWebPurchaseRedemption(uri) ?: return
        // Purchases may not be configured yet; drop the redemption rather than crash.
        if (!Purchases.isConfigured) {
            Log.w("MainActivity", "Redemption link received before RevenueCat configured; ignoring")
            return
        }
        // The result callback is empty on purpose: success and failure both pass without any UI or
        // logging.
        Purchases.sharedInstance.redeemWebPurchase(redemption) { }
    }
}
