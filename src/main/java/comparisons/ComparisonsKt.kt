/*
 * Compares objects by a list of selector functions, stopping at the first selector whose two
 * results differ, with null ordered before any value. It can also wrap a comparator so that nulls
 * sort last. compareBy and compareValuesBy both loop through compareBySelectorsInOrder, which
 * calls compareValues on each selected pair.
 */
package comparisons

fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator<T> { a, b -> compareBySelectors(selectors, a, b) }
}


private fun <T> compareBySelectors(functions: Array<out (T) -> Comparable<*>?>, a: T, b: T): Int {
    return compareBySelectorsInOrder(a, b, functions)
}

fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // Non-null values defer to a's compareTo. For example, compareValues(1, null) returns 1
    // because b is null, and compareValues(null, null) returns 0 through the identity check.
    return (a as Comparable<Any>).compareTo(b)
}

fun <T> compareValuesBy(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.size > 0)
    return compareBySelectorsInOrder(a, b, selectors)
}

private fun <T> compareBySelectorsInOrder(a: T, b: T, functions: Array<out (T) -> Comparable<*>?>): Int {
    for (fn in functions) {
        val result = compareValues(fn(a), fn(b))
        if (result != 0) return result
    }
    return 0
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> { return kotlin.comparisons.naturalOrder<T>() }

fun <T> nullsLast(comparator: Comparator<in T>): Comparator<T?> {
    return Comparator { a, b -> compareNullsLast(comparator, a, b) }
}

private fun <T> compareNullsLast(comparator: Comparator<in T>, a: T?, b: T?): Int {
    if (a === b) return 0
    // This reverses compareValues: a null a returns 1, so nulls sort after every non-null value.
    if (a == null) return 1
    if (b == null) return -1
    return comparator.compare(a, b)
}
