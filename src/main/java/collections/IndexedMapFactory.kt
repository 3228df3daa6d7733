package collections

import util.collections.IndexedMap

/**
 * Builds an IndexedMap holding the given pairs, in their order.
 */
object IndexedMapFactory {
    fun <K, V> of(vararg pairs: Pair<K, V>): IndexedMap<K, V> =
        IndexedMap<K, V>(pairs.size).apply { pairs.forEach { (key, value) -> put(key, value) } }
}
