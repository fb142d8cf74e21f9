package app.scan

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class AdwareList(val appContext: Context) {
   val cachedPackages: AtomicReference<Set<String>> = AtomicReference(emptySet())

   /** Loads the list saved by the last accepted update, if there is one. */
   fun preload() {
      val file = File(appContext.filesDir, "adware_packages.txt")
      if (file.exists()) cachedPackages.set(file.readLines().filter { it.isNotBlank() }.toSet())
   }

   /**
    * Malformed JSON throws JSONException; a missing "apps" array yields an empty set, which the
    * size check rejects.
    */
   fun updateFromJson(json: String): Boolean {
      val appsArray = JSONObject(json).optJSONArray("apps")
      // Names are deduplicated here, so the 50-entry minimum counts distinct packages.
      val set: Set<String> = if (appsArray == null) emptySet() else (0 until appsArray.length()).mapNotNull { i ->
         appsArray.optJSONObject(i)
            ?.optString("package", "")
            ?.trim()
            ?.lowercase(Locale.ROOT)
            ?.takeIf { !it.isBlank() && it.contains('.') }
      }.toSet()
      // Lists with fewer than 50 entries are rejected and the current list is kept.
      if (set.size < 50) {
         return false
      } else {
         // If the write throws, the published set stays unchanged.
         File(appContext.filesDir, "adware_packages.txt").writeText(set.joinToString("\n"))
         cachedPackages.set(set)
         return true
      }
   }
}
