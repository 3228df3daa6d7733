/*
 * Stores map entries in two parallel arrays: a sorted array of key hash codes, and a flat array
 * with each key at slot 2i and its value at 2i+1. A lookup binary-searches the hash array, then
 * scans neighbouring slots that share the same hash to find the exact key. Null keys are searched
 * under hash 0. The methods equals, hashCode and toString walk the entries by position through
 * keyAt and valueAt.
 */
package util.collections2

/**
 * Array-backed map keyed by sorted hash codes.
 * @param capacity initial capacity
 */
class HashArrayMap(capacity: Int = 0) {
    // Sorted hash codes of the keys
    private var hashes: IntArray
    private var keysAndValues: Array<Any?> // Stored as alternating key, value things
    /**
     * Counts entries, not array slots, and only the first size hashes are searched.
     */
    private var size: Int

    init {
        if (capacity == 0) {
            // With zero capacity, the shared empty arrays from ArrayHelpers are used instead of
            // allocating new ones.
            this.hashes = ArrayHelpers.emptyInts
            this.keysAndValues = ArrayHelpers.emptyObjects
        } else {
            this.hashes = IntArray(capacity)
            // Two slots per entry, so a capacity of 4 gives 8 slots.
            this.keysAndValues = arrayOfNulls(capacity shl 1)
        }
        this.size = 0
    }

    fun containsKey2(key: Any?): Boolean {
        return indexOf(key) >= 0
    }

    fun get2(key: Any?): Any? {
        val index = indexOf(key)
        if (index >= 0) {
            // The value sits right after its key, so entry 3 reads slot 7.
            return keysAndValues[(index shl 1) + 1]
        }
        // Null is returned both for a missing key and for a key mapped to null; containsKey2 tells
        // these apart.
        return null
    }

    protected fun findKeyIndex(key: Any?, hash: Int): Int {
        val size = this.size
        if (size == 0) {
            return -1
        }

        var index = ArrayHelpers.binarySearch(hashes, size, hash)
        // The binary search may land anywhere inside a run of equal hashes. If the key at that
        // spot differs, the code scans forward and then backward through the run. A negative
        // search result is returned unchanged.
        if (index < 0 || key == keysAndValues[index shl 1]) {
            return index
        }

        var end = index + 1
        while (end < size && hashes[end] == hash) {
            if (key == keysAndValues[end shl 1]) {
                return end
            }
            end += 1
        }

        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == keysAndValues[i shl 1]) {
                return i
            }
            i -= 1
        }

        // Returns the complement of the slot just past the run of equal hashes, so the result is
        // always negative. For example, end 5 gives -6.
        return end.inv()
    }

    fun indexOf(key: Any?): Int {
        return if (key == null) {
            indexOfNull()
        } else {
            findKeyIndex(key, key.hashCode())
        }
    }

    protected fun indexOfNull(): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        // Non-null keys whose hashCode is 0 share this run, and the null check skips them.
        var index: Int = ArrayHelpers.binarySearch(hashes, n, 0)
        if (index < 0 || null == keysAndValues[index shl 1]) {
            return index
        }
        var end: Int = index + 1
        while (end < n && hashes[end] == 0) {
            if (null == keysAndValues[end shl 1]) {
                return end
            }
            end++
        }
        var i: Int = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == keysAndValues[i shl 1]) {
                return i
            }
            i--
        }
        return end.inv()
    }

    fun isEmpty(): Boolean {
        return size <= 0
    }

    /**
     * The index must lie in 0 until size, because slots past size hold no entry.
     */
    fun keyAt(index: Int): Any? {
        return keysAndValues[index shl 1]
    }

    fun valueAt(index: Int): Any? {
        return keysAndValues[1 + (index shl 1)]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            // Entries are compared by key lookup rather than by position, so the order of entries
            // does not matter.
            if (other is HashArrayMap) {
                if (this.size != other.size) {
                    return false
                }
                for (i in 0..<this.size) {
                    val key = keyAt(i)
                    val mine = valueAt(i)
                    val theirs = other.get2(key)
                    // A null value matches only a key that the other map really contains with a
                    // null value, not a key that is absent.
                    if (mine == null) {
                        if (theirs != null || !other.containsKey2(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }

                return true
            } else if (other is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val map = other as Map<Any?, Any?>
                if (size != map.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = keyAt(i)
                    val mine = valueAt(i)
                    val theirs = map[key]
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) return false
                    } else if (mine != theirs) {
                        return false
                    }
                }
                return true
            }
        } catch (ignored: NullPointerException) {
        } catch (ignored: ClassCastException) {
        }
        // Any other type, or a NullPointerException or ClassCastException thrown by the other map,
        // yields false.
        return false
    }


    override fun hashCode(): Int {
        val hashes: IntArray = this.hashes
        val array: Array<Any?> = this.keysAndValues
        var result = 0
        var i = 0
        var v = 1
        val s: Int = this.size
        while (i < s) {
            val value: Any? = array[v]
            // Each entry adds its value hash xor its stored key hash, and addition ignores order.
            // For example, key hash 5 with value hash 3 adds 6.
            result += (value?.hashCode() ?: 0) xor hashes[i]
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }

        // Estimate 28 chars per entry to avoid multiple resizes
        val buffer = StringBuilder(size * 28)
        buffer.append('{')

        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }

            val key: Any? = keyAt(i)
            // A map that contains itself prints a placeholder here instead of calling its own
            // toString, which would recurse without end.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value: Any? = valueAt(i)
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }

        buffer.append('}')
        return buffer.toString()
    }
}
