package app.security

import F.A1_2
import app.data.ThreatAlert

/**
 * This is the confirm callback for swipe-to-dismiss. Returning true accepts the new value.
 */
class DismissStateHandler(val dismissedIds: S.r_2, val alert: ThreatAlert, val viewModel: ThreatListViewModel) : h4.b_2 {

    override fun invoke(arg: Any?): Any {
        val dismissValue = arg as A1_2
        val settled = A1_2.Settled
        var handled = false
        // Any swipe that does not settle back removes the alert.
        if (dismissValue != settled) {
            val id = alert.id
            // The id is recorded before the purge job starts, so the item can be hidden at once
            // even though deletion is asynchronous.
            dismissedIds.add(id)
            r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, PurgeEntryJob(viewModel, alert.id, null), 3)
            handled = true
        }
        return handled
    }
}
