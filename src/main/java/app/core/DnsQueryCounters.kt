package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** DNS query counters since the process started, shown on the dashboard. */
object DnsQueryCounters {
    /**
     * Kept only in memory, so both counts restart at zero with each process.
     */
    val totalQueryCount = MutableStateFlow(0L)
    val blockedQueryCount = MutableStateFlow(0L)
}
