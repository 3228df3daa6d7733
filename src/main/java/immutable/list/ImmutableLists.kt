/*
 * Helpers that turn any Iterable into a kotlinx persistent list, returning the input itself when
 * it already is one and otherwise building a copy.
 */
package immutable.list

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

fun <E> emptyList(): PersistentList<E> {
    return persistentListOf()
}

fun <E> PersistentList<E>.addAllTo(
    elements: Iterable<E>
): PersistentList<E> {
    if (elements is Collection<E>) {
        return this.addAll(elements)
    }

    // Non-collection iterables are copied through a mutable builder started from this list, then
    // frozen with build.
    val builder: PersistentList.Builder<E> = builder()
    builder.addAll(elements)
    return builder.build()
}

fun <E> Iterable<E>.toImmutableList(): ImmutableList<E> {
    return this as? ImmutableList<E> ?: toPersistentCopy()
}

fun <E> Iterable<E>.toPersistentCopy(): PersistentList<E> {
    if (this is PersistentList<E>) {
        return this
    }

    // A builder is frozen with build; any other iterable is appended to an empty list.
    val persistentList: PersistentList<E>? =
        if (this is PersistentList.Builder<E>) {
            build()
        } else {
            null
        }

    val persistentCollection: PersistentList<E> =
        persistentList ?: emptyList<E>().addAllTo(this)
    return persistentCollection
}
