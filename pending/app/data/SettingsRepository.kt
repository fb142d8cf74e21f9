package app.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class SettingsRepository(private val context: Context) {

    /**
     * Flow of the whole preferences snapshot; collectors get a new value after each edit.
     */
    val store = context.dataStore.data

    /**
     * Writes one boolean flag atomically; suspends until the edit is persisted.
     */
    suspend fun updateSettings(key: Preferences.Key<Boolean>, enabled: Boolean) {
        context.dataStore.edit { cfg ->
            cfg.set(key, value = enabled)
        }
    }
}
