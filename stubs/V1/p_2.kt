// Stand-in for a WorkManager DAO that app.analytics.TaskRunner (kind 3) names under the generated
// name V1.p_2: only its database, as the copied query reads it. No job of the app runs it.
package V1

import androidx.room.RoomDatabase

class p_2(@JvmField val a: RoomDatabase)
