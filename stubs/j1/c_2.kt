@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the update step of DataStore's preference store, a library lambda that
// app.analytics.ServiceAdapter's copied updateData names under the generated name j1.c_2: it runs
// the caller's transform and freezes the preferences it returns. No job of the app runs it.
package j1

import androidx.datastore.preferences.core.MutablePreferences

class c_2(private val transform: suspend (Any?) -> Any?, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(current: Any?): Any? {
        val preferences = transform(current)
        (preferences as MutablePreferences).freeze()
        return preferences
    }
}
