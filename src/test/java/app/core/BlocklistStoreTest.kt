/*
 * Checks that the store loads its bundled blocklist and matches domains only on label boundaries.
 * It also checks that a 999-entry save is rejected, while a 1000-entry save replaces the list and
 * a new store reads it back.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlocklistStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The store keeps its set private; matching goes through it the way the VPN service reads it. */
    private fun BlocklistStore.loaded(): Set<String> {
        // Reads the private AtomicReference by reflection, so renaming that field or changing its
        // type breaks both tests.
        val field = BlocklistStore::class.java.getDeclaredField("blocklist").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(this) as java.util.concurrent.atomic.AtomicReference<Set<String>>).get()
    }

    @Test
    fun loadsTheBundledListAndMatchesListedDomainsAndTheirSubdomainsOnly() {
        val store = BlocklistStore(context).apply { loadBlocklist() }
        val list = store.loaded()

        assertTrue("doubleclick.net" in list)
        assertTrue(BlocklistStore.matchesDomain("doubleclick.net", list))
        assertTrue(BlocklistStore.matchesDomain("ad.stats.doubleclick.net", list))
        // A name that only ends with the listed text, with no dot before it, must not match.
        assertFalse(BlocklistStore.matchesDomain("notdoubleclick.net", list))
        assertFalse(BlocklistStore.matchesDomain("example.org", list))
    }

    @Test
    fun savesOnlyALargeEnoughListAndANewStoreLoadsTheSavedOne() {
        val store = BlocklistStore(context).apply { loadBlocklist() }

        // A rejected save returns false and leaves the loaded list as it was.
        assertFalse(store.saveBlocklist((1..999).joinToString("\n") { "host$it.example" }))
        assertTrue("doubleclick.net" in store.loaded())

        // The header line, the surrounding spaces and the capitals are dropped: the reload holds
        // exactly 1000 trimmed, lower-cased names and none of the bundled ones.
        assertTrue(store.saveBlocklist("# header\n" + (1..1000).joinToString("\n") { " Host$it.Example " }))
        val reloaded = BlocklistStore(context).apply { loadBlocklist() }.loaded()
        assertTrue(reloaded.size == 1000 && "host1000.example" in reloaded && "doubleclick.net" !in reloaded)
    }
}
