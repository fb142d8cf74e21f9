package app.scan

import app.data.ThreatAlert
import app.data.ThreatType
import app.core.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Raises threat alerts into the repository. All of its background work runs in scope on
 * Dispatchers.IO.
 */
class ThreatDetector(
    val repository: AlertRepository,
    monitor: NetworkMonitor,
) {
    /**
     * SupervisorJob keeps one failing check from cancelling the monitor loop or later checks.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )
    /**
     * Query timestamps, oldest first. TrafficCheck locks on this deque while changing or counting
     * it, and while it checks and sets [lastDnsSpikeMillis].
     */
    val recentDnsQueries = ArrayDeque<Long>()
    var lastDnsSpikeMillis = 0L
    var lastInsecureWarnMillis = 0L
    /**
     * Last accepted time per key, such as "malware:<domain>" or "tracker:doubleclick.net".
     */
    val rateLimits = ConcurrentHashMap<String, AtomicLong>()

    val malwareKeywords = setOf(
        "malware", "phishing", "botnet", "ransomware", "spyware", "trojan",
    )

    val trackerDomains = mapOf(
        "doubleclick.net" to "DoubleClick",
        "facebook.net" to "Meta",
        "app-measurement.com" to "Google Analytics",
        "googlesyndication.com" to "Google Ads",
        "googletagmanager.com" to "Google Tag Manager",
        "scorecardresearch.com" to "ScoreCard Research",
        "ads.yahoo.com" to "Yahoo Ads",
        "pixel.facebook.com" to "Meta Pixel",
        "analytics.twitter.com" to "Twitter Analytics",
    )

    init {
        // Network watching starts as soon as the monitor is built and runs in scope until scope is
        // cancelled.
        scope.launch { MonitorLoop(monitor, this@ThreatDetector)() }
    }

    /** Returns true and records the time if [key] was not used within [windowMillis]. */
    @Synchronized
    fun tryAcquire(key: String, windowMillis: Long): Boolean {
        // The method is synchronized so two callers cannot both pass the check and record the same
        // key.
        val last = rateLimits[key]
        val now = System.currentTimeMillis()
        // With a 60000 ms window, a key last taken at 1000 is refused until now reaches 61000.
        return if (last != null && now - last.get() < windowMillis) {
            false
        } else {
            // A refused call leaves the stored time untouched, so the window counts from the last
            // accepted use.
            rateLimits[key] = AtomicLong(now)
            true
        }
    }

    suspend fun reportAlert(type: ThreatType, title: String, detail: String) =
        repository.dispatch(ThreatAlert(type = type, title = title, detail = detail))

    /** Checks one DNS query in the background; tracker alerts are raised only for blocked queries. */
    fun scanDomain(domain: String, isBlocked: Boolean) {
        // Returns at once. The check runs later on IO, so the DNS path never waits on alerting.
        scope.launch { TrafficCheck(this@ThreatDetector, domain, isBlocked)() }
    }
}
