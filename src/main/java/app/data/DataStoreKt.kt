/*
 * Exposes a Preferences DataStore named "gibraltar_preferences" as a delegated extension property
 * on any Context.
 */
package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.preferencesFileStore: DataStore<Preferences> by preferencesDataStore(name = "gibraltar_preferences")
