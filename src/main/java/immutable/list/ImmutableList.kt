/*
 * Defines a read-only list whose subList returns a view over the backing list rather than a copy;
 * each view checks its bounds once, then maps indexes by adding its start offset.
 */
package immutable.list

import checks.ListIndexChecks
import kotlin.collections.AbstractList

interface ImmutableList<out E> : List<E>, Collection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return SubList(this, fromIndex, toIndex)
    }

    private class SubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int
        init {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun get(
            index: Int
        ): E {
            ListIndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(
            startIndex: Int,
            endIndex: Int
        ): ImmutableList<E> {
            ListIndexChecks.checkRangeIndexes(startIndex, endIndex, size)
            // Offsets are added to the parent's start so views never nest: subList(2, 6) then
            // subList(1, 3) reads source indexes 3 and 4.
            return SubList(source, fromIndex + startIndex, fromIndex + endIndex)
        }
    }
}
