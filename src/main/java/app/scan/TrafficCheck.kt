/*
 * Checks one DNS query against malware keywords and tracker domains and raises rate-limited
 * alerts. It then records the query in a one-minute sliding window to detect spikes.
 */
package app.scan

import app.data.ThreatType
import java.util.concurrent.TimeUnit

class TrafficCheck(
    val detector: ThreatDetector,
    val domain: String,
    val checkTrackers: Boolean,
) {
    suspend operator fun invoke() {
        val tracker = detector.trackerDomains.entries.firstOrNull {
            // Matches the domain itself or any subdomain: "x.doubleclick.net" matches, but
            // "notdoubleclick.net" does not.
            domain == it.key || domain.endsWith(".${it.key}")
        }

        // A malware match takes precedence, so a domain that also matches a tracker raises only
        // the malware alert.
        if (detector.malwareKeywords.any { domain.contains(it, ignoreCase = true) }) {
            if (detector.tryAcquire("malware:$domain", TimeUnit.MINUTES.toMillis(1))) {
                detector.reportAlert(ThreatType.MALWARE, "Blocked malicious domain", domain)
            }
        } else if (checkTrackers && tracker != null &&
            detector.tryAcquire("tracker:${tracker.key}", TimeUnit.MINUTES.toMillis(5))
        ) {
            detector.reportAlert(ThreatType.TRACKER, "Tracker blocked: ${tracker.value}", domain)
        }

        val now = System.currentTimeMillis()
        val queryCount: Int
        val spike = synchronized(detector.recentDnsQueries) {
            // Keep only the queries of the last minute
            detector.recentDnsQueries.addLast(now)
            // The deque is oldest first, so pruning stops at the first timestamp within the last
            // 60,000 ms.
            while (detector.recentDnsQueries.isNotEmpty() &&
                detector.recentDnsQueries.first() < now - TimeUnit.MINUTES.toMillis(1)
            ) {
                detector.recentDnsQueries.removeFirst()
            }
            // The 120th query within one minute flags a spike. After that, another spike waits
            // until 10 minutes have passed since the last one.
            queryCount = detector.recentDnsQueries.size
            (queryCount >= 120 && now - detector.lastDnsSpikeMillis > TimeUnit.MINUTES.toMillis(10))
                .also { if (it) detector.lastDnsSpikeMillis = now }
        }
        // reportAlert suspends, which cannot happen inside synchronized, so the alert is sent
        // after the block using the captured count.
        if (spike) {
            detector.reportAlert(
                type = ThreatType.DNS_SPIKE,
                title = "Unusual network activity",
                detail = "$queryCount DNS requests in one minute",
            )
        }
    }
}
