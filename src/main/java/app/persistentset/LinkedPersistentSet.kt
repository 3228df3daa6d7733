/*
 * Keeps an insertion-ordered set as immutable values. Each add or remove returns a new
 * LinkedPersistentSet built on a new map, and returns the receiver itself when nothing changes.
 * firstElement and lastElement mark the two ends of the chain that the per-element nodes form.
 * Iteration walks that chain from firstElement through SetIterator.
 */
package app.persistentset

import b3.d_2
import d3.c_2
import z2.g_2

// Insertion-ordered set: each element maps to a node holding its previous and next element.
internal class LinkedPersistentSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: d_2<Any?, SetNode>
) : g_2<E>, AbstractSet<E>() {
    override val size: Int
        get() = map.size

    override fun add(element: E): LinkedPersistentSet<E> {
        if (element in map) return this
        // The first element is both ends of the chain, and its node has no neighbours.
        if (isEmpty()) return LinkedPersistentSet(element, element, map.w(element, SetNode()))

        // The old last node is relinked forward to the new element, and the new node points back
        // to it, so iteration order follows insertion order.
        val oldLastNode = map[lastElement]!!.withNext(element)
        return LinkedPersistentSet(
            firstElement = firstElement,
            lastElement = element,
            map = map.w(lastElement, oldLastNode).w(element, SetNode(lastElement)),
        )
    }

    override fun contains(element: E): Boolean {
        return element in map
    }

    override fun iterator(): Iterator<E> {
        return SetIterator(firstElement, map)
    }

    override fun remove(element: E): LinkedPersistentSet<E> {
        val nodeToRemove = map[element] ?: return this

        var updatedMap = map.x(element)
        if (nodeToRemove.hasPrevious) {
            updatedMap = updatedMap.w(
                nodeToRemove.previous,
                updatedMap[nodeToRemove.previous]!!.withNext(nodeToRemove.next)
            )
        }
        if (nodeToRemove.hasNext) {
            updatedMap = updatedMap.w(
                nodeToRemove.next,
                updatedMap[nodeToRemove.next]!!.withPrevious(nodeToRemove.previous)
            )
        }
        // For A,B,C, removing the head A makes B first; removing C, which has no next, makes B
        // last.
        val newFirstElement = if (nodeToRemove.hasPrevious) firstElement else nodeToRemove.next
        val newLastElement = if (nodeToRemove.hasNext) lastElement else nodeToRemove.previous
        return LinkedPersistentSet(
            firstElement = newFirstElement,
            lastElement = newLastElement,
            map = updatedMap,
        )
    }

    companion object {
        /**
         * A single instance serves every element type through the unchecked cast in empty().
         */
        private val EMPTY: LinkedPersistentSet<Any?> = LinkedPersistentSet(c_2.a, c_2.a, d_2.f.a())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): g_2<E> = EMPTY as g_2<E>
    }
}
