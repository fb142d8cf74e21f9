package tunnel

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the managed WireGuard tunnel is up, as its state callbacks last reported. */
object TunnelStatus {
    /**
     * Starts false and stays so until a state callback reports.
     */
    val isUp = MutableStateFlow(false)
}
