package arrays

/**
 * Binary search over the first elements of sorted primitive arrays, plus shared
 * empty arrays and an argument-check helper.
 */
object ArraySearch {

    /** Shared empty int array. */
    val EMPTY_INTS = IntArray(0)

    /** Shared empty long array. */
    val EMPTY_LONGS = LongArray(0)

    /** Shared empty object array. */
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /** Searches the first [toIndex] elements of [array] for [key]; returns its index, or `-(insertion point) - 1` if absent. */
    fun binarySearchInt(array: IntArray, toIndex: Int, key: Int): Int {
        var low = 0
        // Only indices below toIndex are searched; a toIndex of zero returns -1 immediately.
        var high = toIndex - 1
        while (low <= high) {
            // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid
            }
        }
        // Encodes the insertion point as a negative value; inserting at 0 gives -1, so a result of
        // 0 or more always means found.
        return -(low + 1)
    }

    /** [binarySearchInt] for [LongArray]. */
    fun binarySearchLong(array: LongArray, toIndex: Int, key: Long): Int {
        var low = 0
        var high = toIndex - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    /** Throws an [IllegalArgumentException] with [message]. */
    fun throwIllegalArgument(message: String) {
        // Declared to return Unit although it never returns normally.
        throw IllegalArgumentException(message)
    }
}
