/*
 * Serves as a swipe-to-dismiss confirm callback: any value other than Settled adds the alert's id
 * to the shared dismissedIds list and launches a coroutine that builds PurgeEntryJob for that id,
 * then returns true to accept the swipe.
 */
package app.security

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.data.ThreatAlert
import kotlinx.coroutines.launch

class DismissStateHandler(val dismissedIds: SnapshotStateList<Long>, val alert: ThreatAlert, val viewModel: AlertsViewModel) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        val dismissValue = arg as SwipeToDismissBoxValue
        val settled = SwipeToDismissBoxValue.Settled
        var handled = false
        // Any swipe that does not settle back removes the alert.
        if (dismissValue != settled) {
            val id = alert.id
            // The id is added without checking for duplicates, so a second swipe on the same alert
            // adds it again.
            dismissedIds.add(id)
            viewModel.viewModelScope.launch { PurgeEntryJob(viewModel, alert.id) }
            handled = true
        }
        return handled
    }
}
