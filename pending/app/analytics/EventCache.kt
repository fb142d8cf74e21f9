package app.analytics

import android.text.TextUtils
import U2.d0_2

import java.util.LinkedHashMap

/**
 * Cache of at most 20 entries, filled on a miss by a.
 */
class EventCache(val service: d0_2) : j.n_2<Any, Any>(20) {

    override fun a(o: Any): Any? {
        val key = o as String?
        D2.v_2.d(key)
        service.u()
        D2.v_2.d(key)
        if (!TextUtils.isEmpty(key)) {
            val config = service.s[key] as com.google.android.gms.internal.measurement.K0_2?
            if (config != null && config.o() != 0) {
                if (service.s.containsKey(key) && service.s[key] != null) {
                    service.D(key, service.s[key] as com.google.android.gms.internal.measurement.K0_2)
                } else {
                    service.O(key)
                }
                val cache = service.u
                // Snapshot the cache contents while holding its lock.
                val map = synchronized(cache.c) {
                    val entries = cache.b.a.entries
                    val copy = LinkedHashMap<Any?, Any?>(entries.size)
                    for (entry in cache.b.a.entries) {
                        copy[entry.key] = entry.value
                    }
                    copy
                }
                // The lookup reads the copy, so later writes to the shared cache do not affect it.
                return map[key] as com.google.android.gms.internal.measurement.v_2?
            }
        }
        return null
    }
}
