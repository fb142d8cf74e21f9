/*
 * A read-only, serializable List over an enum's entries array, indexed by position.
 */
package app.enumlist

import java.io.Serializable

class EnumEntryList<T : Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(), Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal

        // This assumes entries is in ordinal order: only the slot at the element's own ordinal is
        // checked, so no scan is needed.
        return entries.getOrNull(ordinal) == element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }

        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal

        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Each constant appears once, so its first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

}
