package util.collections2

/** The shared empty arrays of an array-backed map, and the search of its sorted hash codes. */
internal object ArrayHelpers {
    val emptyInts = IntArray(0)
    val emptyObjects = arrayOfNulls<Any?>(0)

    /** The index of value among the first size sorted entries, or the inverse of where it would go. */
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            when {
                midValue < value -> low = mid + 1
                midValue > value -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }
}
