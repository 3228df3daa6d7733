/*
 * Extension helpers for lists, collections, SparseArrayCompat and maps. They cover conditional
 * adding and removing, bulk replacement, a product fold, and conversion to plain lists or to a
 * Compose SnapshotStateMap.
 */
@file:JvmName("CollectionHelpers")

package app.util4

import androidx.collection.SparseArrayCompat
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Membership is checked with contains, so duplicates are detected by equals. The index must lie in
 * 0..size or add throws.
 */
inline fun <T> MutableList<T>.addAtIndexIfAbsent(index: Int, element: T) {
    if (!contains(element)) add(index, element)
}

inline fun <T> MutableCollection<T>.addIfAbsent(element: T) {
    if (!contains(element)) add(element)
}

inline fun SparseArrayCompat<*>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

inline fun <R> IntArray.mapIntArray(
    func: (Int) -> R,
): List<R> = map { func(it) }.toList()

/**
 * An empty collection yields 1.0. For example, selector values 2.0 and 3.5 fold to 7.0.
 */
inline fun <T> Collection<T>.productOf(selector: (T) -> Double): Double {
    var result = 1.0
    for (element in this) result *= selector(element)
    return result
}

inline fun <T> List<T>?.nullIfEmpty(): List<T>? = if (isNullOrEmpty()) null else this

inline fun <T> MutableList<T>.removeFirstMatch(predicate: (T) -> Boolean): Boolean {
    val index = indexOfFirst(predicate)
    return index >= 0 && removeAt(index) != null
}

/**
 * Returns false without changing the collection when it is empty or lacks the element.
 */
inline fun <T> MutableCollection<T>.removeIfPresent(element: T): Boolean =
    if (isNotEmpty() && contains(element)) remove(element) else false

/**
 * A null or empty source leaves the receiver empty after clear.
 */
inline fun <T> MutableCollection<T>.replaceContents(newElements: Collection<T>?) {
    clear()
    if (!newElements.isNullOrEmpty()) addAll(newElements)
}

/**
 * Each element passing condition is replaced in place. With singleMatch true it returns after the
 * first replacement, so [1, 2, 2] with condition "== 2" changes only index 1.
 */
inline fun <T> MutableList<T>.replaceMatching(
    condition: (T) -> Boolean,
    crossinline newValue: (T) -> T,
    singleMatch: Boolean = false,
) {
    for (i in indices) {
        if (condition(this[i])) {
            this[i] = newValue(this[i])
            if (singleMatch) return
        }
    }
}

/**
 * A null receiver makes the safe call yield null, and calling toString on that null gives the text
 * "null".
 */
inline fun <T> Collection<T>?.toStringList(): String =
    this?.map { it.toString() }.toString()

/**
 * Values are read by position from 0 to size minus one, and the keys are dropped.
 */
fun SparseArrayCompat<*>.toList(): MutableList<Any?> {
    val count = size()
    val result = ArrayList<Any?>(count)
    for (i in 0 until count) result.add(valueAt(i))
    return result
}

/**
 * Null or empty input gives a fresh empty state map. Otherwise each entry is copied, so later
 * changes to the source do not reach the result.
 */
inline fun <K, V> Map<K, V>?.copyToSnapshotMap(): SnapshotStateMap<K, V> {
    if (this.isNullOrEmpty()) return mutableStateMapOf()
    return mutableStateMapOf<K, V>().also { map ->
        entries.forEach { entry -> map[entry.key] = entry.value }
    }
}
