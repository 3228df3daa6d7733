/*
 * Wraps an enum's constants array as a read-only, serializable list that implements EnumEntries.
 * Indexed reads go straight to the array after a bounds check. Membership and index lookups check
 * the slot at each constant's ordinal instead of scanning the array, so they rely on the array
 * holding the constants in ordinal order.
 */
package enumentries

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size

    /**
     * Valid indices run from 0 to size - 1, so for a three-constant array both index 3 and index
     * -1 throw.
     */
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // An enum constant sits at its ordinal in the entries array
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * A constant can match only at its own ordinal, so its first and last index are always the
     * same.
     */
    override fun lastIndexOf(element: E): Int {
        return indexOf(element)
    }
}
