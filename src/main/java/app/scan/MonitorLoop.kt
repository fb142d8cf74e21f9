/*
 * Feeds each change in network state, with consecutive repeats dropped, to the insecure-network
 * check.
 */
package app.scan

import app.core.NetworkMonitor
import kotlinx.coroutines.flow.distinctUntilChanged

class MonitorLoop(
    val monitor: NetworkMonitor,
    val detector: ThreatDetector,
) {
    suspend operator fun invoke() {
        monitor.networkStates.distinctUntilChanged()
            .collect(MonitorAction(0, detector))
    }
}
