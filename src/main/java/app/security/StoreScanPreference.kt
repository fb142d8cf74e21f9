/*
 * Saves the daily-scan on/off flag through the view model's preferences context.
 */
package app.security

import androidx.datastore.preferences.core.edit
import app.data.dataStore
import app.data.PrefKeys

/**
 * Persists the daily-scan preference to the DataStore.
 */
suspend fun storePreference(viewModel: SecurityScanViewModel, enabled: Boolean) {
    // edit applies the change atomically and suspends until it is written.
    viewModel.preferences.context.dataStore.edit { prefs ->
        prefs[PrefKeys.dailySecurityScanKey] = enabled
    }
}
