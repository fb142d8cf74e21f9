package app.scan

import app.data.BundleStore
import app.data.ThreatAlert
import kotlinx.coroutines.flow.Flow

/**
 * The alerts repository: stores the alerts the detectors raise and serves the alert history.
 */
class AlertRepository(private val dao: BundleStore) {
    /** Newest first. */
    val alerts: Flow<List<ThreatAlert>> = dao.getAll()

    /**
     * The alert is stored exactly as given; dispatch does nothing beyond the insert.
     */
    suspend fun dispatch(alert: ThreatAlert) {
        dao.insert(alert)
    }

    /** Deletes the alert with this id. */
    suspend fun delete(id: Long) = dao.delete(id)
}
