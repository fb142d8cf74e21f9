package app.scan

import app.data.ThreatType
import java.util.concurrent.TimeUnit

class TrafficCheck(
    val networkMonitor: NetworkMonitor,
    val domain: String,
    val checkTrackers: Boolean,
) {
    suspend operator fun invoke() {
        val tracker = networkMonitor.trackerDomains.entries.firstOrNull {
            // Matches the domain itself or any subdomain. The leading dot keeps
            // "notdoubleclick.net" from matching "doubleclick.net".
            domain == it.key || domain.endsWith(".${it.key}")
        }

        // Malware takes priority, so a malware domain never also raises a tracker alert. Malware
        // alerts are limited per domain, once a minute.
        if (networkMonitor.malwareKeywords.any { domain.contains(it, ignoreCase = true) }) {
            if (networkMonitor.tryAcquire("malware:$domain", TimeUnit.MINUTES.toMillis(1))) {
                networkMonitor.reportAlert(ThreatType.MALWARE, "Blocked malicious domain", domain)
            }
        } else if (checkTrackers && tracker != null &&
            networkMonitor.tryAcquire("tracker:${tracker.key}", TimeUnit.MINUTES.toMillis(5))
        ) {
            // The limit key is the tracker key, so all subdomains of one tracker share the
            // five-minute limit.
            networkMonitor.reportAlert(ThreatType.TRACKER, "Tracker blocked: ${tracker.value}", domain)
        }

        val now = System.currentTimeMillis()
        val queryCount: Int
        val spike = synchronized(networkMonitor.recentDnsQueries) {
            // Keep only the queries of the last minute
            networkMonitor.recentDnsQueries.addLast(now)
            while (networkMonitor.recentDnsQueries.isNotEmpty() &&
                networkMonitor.recentDnsQueries.first() < now - TimeUnit.MINUTES.toMillis(1)
            ) {
                networkMonitor.recentDnsQueries.removeFirst()
            }
            queryCount = networkMonitor.recentDnsQueries.size
            // Alerts at 120 or more queries within one minute, and at most once per ten minutes.
            (queryCount >= 120 && now - networkMonitor.lastDnsSpikeMillis > TimeUnit.MINUTES.toMillis(10))
                .also { if (it) networkMonitor.lastDnsSpikeMillis = now }
        }
        if (spike) {
            networkMonitor.reportAlert(
                type = ThreatType.DNS_SPIKE,
                title = "Unusual network activity",
                detail = "$queryCount DNS requests in one minute",
            )
        }
    }
}
