/*
 * Room access for the scan_history table. insert and delete run inside write transactions through
 * CoroutinesRoom.execute. getAll is a flow that queries again whenever Room reports a change to
 * scan_history.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.analytics.TaskRunner
import com.belnerel.app.data.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow

/**
 * The scan history DAO: TaskRunner kinds 7 and 8 run its insert and its list, DeleteByIdCallable
 * kind 1 the delete.
 */
class ScanHistoryDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = ScanHistoryInsertAdapter(database)
    /**
     * Kind 23 is not one of RowIdStatement's alert kinds, so it falls to the else branch: the
     * delete from scan_history by id.
     */
    @JvmField val deleteStatement = RowIdStatement(database, 23)

    /**
     * The task's result is cast to Long, so task kind 7 must return the new row id.
     */
    suspend fun insert(entry: ScanHistoryEntry): Long =
        CoroutinesRoom.execute(database, true, TaskRunner(this, 7, entry)) as Long

    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<ScanHistoryEntry>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("scan_history"),
        TaskRunner(this, 8, RoomSQLiteQuery.acquire("SELECT * FROM scan_history ORDER BY timestamp DESC", 0)),
    ) as Flow<List<ScanHistoryEntry>>

    /**
     * Kind 1 of DeleteByIdCallable is expected to bind id through deleteStatement, and a missing
     * id deletes nothing.
     */
    suspend fun delete(id: Long) {
        CoroutinesRoom.execute(database, true, DeleteByIdCallable(1, id, this))
    }
}
