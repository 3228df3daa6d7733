/*
 * Returns a new pair with first and second swapped.
 */
package app.mapper

fun Pair<String?, String?>.toPair(): Pair<String?, String?> =
    Pair(first = second, second = first)
