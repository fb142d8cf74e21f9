package app.scan

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Known stalkerware package names, from the stalkerware indicator feed (YAML: each app's
 * `packages:` list). An accepted feed is saved and loaded again by [preload].
 */
class StalkerwarePackageList(val appContext: Context) {
    val cachedPackages: AtomicReference<Set<String>> = AtomicReference(emptySet())

    /** Loads the list saved by the last accepted feed, if there is one. */
    fun preload() {
        synchronized(lock) {
            val file = File(appContext.filesDir, FILE_NAME)
            // Blank lines are dropped. A missing file leaves the current set as it is, which
            // starts empty.
            if (file.exists()) cachedPackages.set(file.readLines().filter { it.isNotBlank() }.toSet())
        }
    }

    /**
     * Reads the package names out of the feed; fewer than 50 distinct names rejects it and keeps
     * the current list, otherwise the list is saved and published.
     */
    fun validate(feed: String): Boolean {
        val names = HashSet<String>()
        var inPackages = false
        for (line in feed.lineSequence()) {
            val trimmed = line.trim()
            // Only list items under a packages: line count. Items containing ": " are mapping
            // entries, not names.
            if (inPackages && trimmed.startsWith("- ") && ": " !in trimmed) {
                // Names are lowercased and stripped of trailing dots, then kept only if they are
                // non-blank and contain a dot.
                val name = StatelessCallback(12)(trimmed.removePrefix("- ").trim().trim('"', '\'')) as String
                if (StatelessCallback(13)(name) as Boolean) names += name
            } else if (trimmed.isNotEmpty()) {
                // Any other non-empty line ends the packages list; blank lines keep it open.
                inPackages = trimmed == "packages:"
            }
        }
        // On rejection, both the saved file and the published set stay as they were.
        if (names.size < 50) return false
        synchronized(lock) {
            File(appContext.filesDir, FILE_NAME).writeText(names.joinToString("\n"))
            cachedPackages.set(names)
        }
        return true
    }

    companion object {
        /** Guards the saved file and the published set. */
        val lock = Any()
        private const val FILE_NAME = "stalkerware_packages.txt"
    }
}
