package app.core

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.belnerel.app.R
import com.belnerel.app.vpn.BlocklistUpdateWorker
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream

class BlocklistStore(private val context: Context) {
    private val blocklist = AtomicReference<Set<String>>(emptySet())
    private val defaultBlocklist = AtomicReference<Set<String>>(emptySet())

    /**
     * Loads at most once per instance; a non-empty set already in memory is kept.
     */
    fun loadBlocklist() {
        // Return immediately if the blocklist is already loaded
        if (blocklist.get().isNotEmpty()) return

        // A previously saved list takes precedence over the gzip-compressed bundled resource.
        val reader = if (File(context.filesDir, "active_blocklist.txt").exists()) {
            File(context.filesDir, "active_blocklist.txt").bufferedReader()
        } else {
            BufferedReader(InputStreamReader(GZIPInputStream(context.resources.openRawResource(R.raw.default_blocklist))))
        }

        // Normalisation must stay identical to saveBlocklist: trimmed, lowercased, blank lines and
        // lines starting with "#" dropped, a hosts-format line reduced to its host name,
        // duplicates collapsed.
        reader.use { r ->
            val rawSet = r.lineSequence()
                .map { ln -> ln.trim().lowercase() }
                .filter { item -> item.isNotEmpty() && !item.startsWith("#") }
                .map { hostName(it) }
                .toSet()
            blocklist.set(rawSet)
        }
    }

    @Throws(IOException::class)
    fun saveBlocklist(content: String): Boolean {
        val newSet = content.lineSequence()
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .map { hostName(it) }
            .toSet()
        
        // Validate: must have at least 1000 domains to be considered valid
        if (newSet.size < 1000) return false
        
        // Writes the already-normalised set, so a later load rebuilds the same entries.
        File(context.filesDir, "active_blocklist.txt").writeText(newSet.joinToString("\n"))
        blocklist.set(newSet)
        return true
    }

    /** Refreshes the lists once a day through BlocklistUpdateWorker; a scheduled update is kept. */
    fun schedulePeriodicUpdates() {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "blocklist_update", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<BlocklistUpdateWorker>(1, TimeUnit.DAYS).build(),
        )
    }

    /** Whether [domain] or one of its parent domains is on the loaded list. */
    fun isBlocked(domain: String): Boolean = matchesDomain(domain, blocklist.get())

    companion object {
        /** The name after the address of a hosts-format line ("0.0.0.0 ads.example.com"); a plain domain as it is. */
        private fun hostName(line: String): String =
            line.split(Regex("\\s+")).let { parts -> parts.getOrElse(1) { parts[0] } }

        fun matchesDomain(domain: String, list: Set<String>): Boolean {
            if (domain in list) return true
            
            // Check parent domains (e.g., if domain is sub.google.com, check google.com)
            var current = domain
            // Strips one leading label per pass: "a.b.c" checks "b.c", then "c", so a bare
            // top-level label in the list matches every name under it.
            while (true) {
                val index = current.indexOf('.')
                if (index == -1) break
                val next = current.substring(index + 1)
                if (next in list) return true
                current = next
            }
            return false
        }
    }
}
