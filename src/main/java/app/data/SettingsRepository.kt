/*
 * Reads and writes the app's settings in the shared preferences DataStore. settings turns each
 * DataStore snapshot into AppSettings. store and setLastBlocklistUpdate each run one edit
 * transaction and suspend until it is written.
 */
package app.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

class SettingsRepository(private val context: Context) {

    /**
     * Emits the current Preferences snapshot and then each change.
     */
    val store = context.dataStore.data

    /**
     * The settings snapshot, missing keys read with their defaults (PreferenceReader kind 9).
     */
    @Suppress("UNCHECKED_CAST")
    val settings: Flow<AppSettings> = IndexedFlowCollector(store, 9) as Flow<AppSettings>

    /**
     * Sets one boolean key; edit applies the change atomically and suspends until it is saved.
     */
    suspend fun store(key: Preferences.Key<Boolean>, enabled: Boolean) {
        context.dataStore.edit { cfg ->
            cfg.set(key, value = enabled)
        }
    }

    suspend fun setLastBlocklistUpdate(timestamp: Long) {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(SetLastUpdateAction(timestamp, null) as suspend (MutablePreferences) -> Unit)
    }
}
