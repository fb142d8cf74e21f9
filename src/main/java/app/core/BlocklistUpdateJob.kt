/*
 * Runs one refresh pass for the worker: it downloads the first blocklist source that works, then
 * tries the indicator feed and the adware feed on their own, and reports the outcome to
 * WorkManager. Any exception during a download, including a rejected body, is caught, so a failure
 * moves on to the next source or feed. Only the blocklist sources decide the result: if none was
 * saved, the worker asks for a retry; otherwise the update time is recorded and the run succeeds,
 * even if both feeds failed.
 */
package app.core

import androidx.work.ListenableWorker
import com.belnerel.app.vpn.BlocklistUpdateWorker
import okhttp3.Request
import java.util.zip.GZIPInputStream

internal suspend fun BlocklistUpdateWorker.BlocklistUpdateJob(): ListenableWorker.Result {
        val sources = listOf(
            "https://raw.githubusercontent.com/StevenBlack/hosts/master/hosts",
            "https://big.oisd.nl/domains"
        )

        var successCount = 0
        // Sources are tried in order, and the break after a save means a later source is fetched
        // only when every earlier one failed.
        for (url in sources) {
            try {
                val request = Request.Builder()
                request.url(Endpoints.of(url))
                request.header("User-Agent", "Gibraltar-Android/1.0")
                val re = request.build()
                httpClient.newCall(re).execute().use { resp ->
                    if (!resp.isSuccessful) error("HTTP ${resp.code}")
                    val body = resp.body ?: error("Empty response")
                    // Only a URL ending in .gz is decompressed from the byte stream; every other
                    // source is read as plain text.
                    val text = if (url.endsWith(".gz")) {
                        GZIPInputStream(body.byteStream()).bufferedReader().use { it.readText() }
                    } else {
                        body.string()
                    }
                    // A false return from saveBlocklist is raised as an error, so this source
                    // counts as failed and the next one is tried.
                    if (!blocklistManager.saveBlocklist(text)) {
                        error("Invalid blocklist content")
                    }
                }
                // Reached only after a successful save, and the break that follows keeps
                // successCount at 0 or 1.
                successCount++
                break
            } catch (_: Throwable) {
            }
        }

        // Refresh the stalkerware indicator feed
        try {
            val indicatorsReq = Request.Builder()
            indicatorsReq.url(Endpoints.of("https://raw.githubusercontent.com/AssoEchap/stalkerware-indicators/master/ioc.yaml"))
            indicatorsReq.header("User-Agent", "Gibraltar-Android/1.0")
            val reI = indicatorsReq.build()
            httpClient.newCall(reI).execute().use { resp ->
                if (!resp.isSuccessful) error("HTTP ${resp.code}")
                val body = resp.body ?: error("Empty response")
                val content = body.string()
                if (!stalkerwareList.validate(content)) error("Invalid stalkerware feed")
            }
        } catch (_: Throwable) {}

        // Refresh the known adware package list
        try {
            val adwareReq = Request.Builder()
            adwareReq.url(Endpoints.of("https://stoppopups.app/data/known-adware-apps.json"))
            adwareReq.header("User-Agent", "Gibraltar-Android/1.0")
            val reA = adwareReq.build()
            httpClient.newCall(reA).execute().use { resp ->
                if (!resp.isSuccessful) error("HTTP ${resp.code}")
                val body = resp.body ?: error("Empty response")
                val content = body.string()
                if (!adwareList.updateFromJson(content)) error("Invalid adware feed")
            }
        } catch (_: Throwable) {}

        if (successCount == 0) return ListenableWorker.Result.retry()

        settingsRepository.setLastBlocklistUpdate(System.currentTimeMillis())
        return ListenableWorker.Result.success()
    }
