package extensions

/**
 * Replaces the whole content with [items], keeping this list object.
 */
fun <T> MutableList<T>.replaceWith(items: Collection<T>) {
    clear()
    addAll(items)
}

/**
 * Replaces each element that matches [predicate] with [transform] of it, or only the first match
 * when [firstOnly] is set.
 */
fun <T> MutableList<T>.updateIf(
    predicate: (T) -> Boolean,
    transform: (T) -> T,
    firstOnly: Boolean = false,
) {
    for (index in indices) {
        if (predicate(this[index])) {
            this[index] = transform(this[index])
            if (firstOnly) return
        }
    }
}

fun <T> MutableList<T>.addItem(item: T) {
    add(item)
}

/**
 * Replaces the whole content with [items]; null clears the list.
 */
fun <T> MutableList<T>.setItems(items: List<T>?) = replaceWith(items.orEmpty())
