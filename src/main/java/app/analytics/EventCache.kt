/*
 * Fills LruCache misses. create() requires a non-empty String key, and returns a value only when
 * service.s maps the key to a non-null K0_2 whose o() is nonzero. That value is the entry for the
 * key in a copy of service.u's map taken under its lock. Any other path returns null, which
 * LruCache does not store, so a later get() for that key runs create() again.
 */
package app.analytics

import android.text.TextUtils
import android.util.LruCache
import com.google.android.gms.common.internal.Preconditions
import U2.d0_2

import java.util.LinkedHashMap

/**
 * Keeps at most 20 entries and evicts the least recently used one beyond that.
 */
class EventCache(val service: d0_2) : LruCache<Any, Any>(20) {

    override fun create(o: Any): Any? {
        val key = o as String?
        Preconditions.checkNotEmpty(key)
        service.u()
        Preconditions.checkNotEmpty(key)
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
                return map[key] as com.google.android.gms.internal.measurement.v_2?
            }
        }
        return null
    }
}
