// Stand-ins for a library's membership state holder that app.scan.MonitorAction's copied code
// (kind 2) names under generated names; no registry serves them under these names. Only the
// members that code calls; no job of the app runs them.
package app.datastore

class MemberState

class MembershipStore {
    class StateHolder(private val current: Any?) {
        fun n(): Any? = current
    }

    @JvmField var state = StateHolder(null)

    companion object {
        @JvmStatic
        fun refresh(store: MembershipStore, force: Boolean) {
            store.state = StateHolder(MemberState())
        }
    }
}
