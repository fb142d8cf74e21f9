package app.scan

import app.wifi.WifiMonitor
import u4.N_2

class MonitorLoop(
    val monitor: WifiMonitor,
    val networkMonitor: NetworkMonitor,
) {
    /**
     * Suspends for as long as the network states are collected; each state goes to kind 0.
     */
    suspend operator fun invoke() {
        N_2.i(monitor.networkStates)
            .collect(MonitorAction(0, networkMonitor))
    }
}
