/*
 * Gives every Context one shared preferences DataStore named gibraltar_settings, created on first
 * access and then reused.
 */
package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "gibraltar_settings")
