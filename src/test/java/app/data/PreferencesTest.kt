/*
 * Checks that settings writers and action objects store values that the flows read back, and that
 * absent keys read as their defaults. It also checks that a VPN credential keeps its server key
 * and endpoint when given blanks, and that the ignored-package list behaves as a set.
 */
package app.data

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = SettingsRepository(context)
    private val store = PreferenceStore(context)

    /**
     * Applies an action object as a data store transform; the unchecked cast holds only if the
     * object is a suspend (MutablePreferences) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(action: Any) = context.dataStore.edit(action as suspend (MutablePreferences) -> Unit)

    @Test
    fun writersStoreWhatTheFlowsReadAndAbsentKeysReadAsTheirDefaults() = runBlocking {
        // Clearing first makes every key absent, so the defaults come from the readers and not
        // from an earlier test.
        context.dataStore.edit { it.clear() }
        assertEquals(AppSettings(false, false, true, true, true, false, 0L), repository.settings.first())
        assertEquals(false, store.dailyScanEnabled.first())

        repository.store(PrefKeys.protectionEnabledKey, true)
        repository.setLastBlocklistUpdate(1234L)
        edit(SetPrefBooleanAction(PrefKeys.blockTrackersKey, false, null))
        edit(SetDailySecurityScanAction(true, null))
        // From the defaults, only the second field (protection), the third (trackers) and the last
        // (update time) change.
        assertEquals(AppSettings(false, true, false, true, true, false, 1234L), repository.settings.first())
        assertEquals(true, store.dailyScanEnabled.first())

        store.saveVpnCredential("10.8.0.2/32", "vpn.example:51820", "serverKey", "clientKey")
        assertEquals(listOf("10.8.0.2/32", "vpn.example:51820", "serverKey", "clientKey"),
            listOf(store.vpnAddress.first(), store.vpnEndpoint.first(), store.vpnPublicKey.first(), store.vpnPrivateKey.first()))

        // A new credential keeps the server key and endpoint when given blank.
        store.saveVpnCredential("10.8.0.3/32", "", "", "newKey")
        assertEquals(listOf("10.8.0.3/32", "vpn.example:51820", "serverKey", "newKey"),
            listOf(store.vpnAddress.first(), store.vpnEndpoint.first(), store.vpnPublicKey.first(), store.vpnPrivateKey.first()))
    }

    @Test
    fun ignoredPackagesAreAddedAndRemovedWithBlankLinesDropped() = runBlocking {
        // Leading, trailing and whitespace-only lines are dropped when the stored text is split
        // into a set.
        context.dataStore.edit { it[PrefKeys.ignoredPackagesKey] = "\ncom.example.one\n  \n" }
        assertEquals(setOf("com.example.one"), store.ignoredPackageSet.first())

        edit(SaveIgnoredPackagesAction(true, "com.example.two", null))
        // Adding the same package twice leaves one entry.
        edit(SaveIgnoredPackagesAction(true, "com.example.two", null))
        assertEquals(setOf("com.example.one", "com.example.two"), store.ignoredPackageSet.first())

        // A false first argument removes the package.
        edit(SaveIgnoredPackagesAction(false, "com.example.one", null))
        assertEquals(setOf("com.example.two"), store.ignoredPackageSet.first())
    }
}
