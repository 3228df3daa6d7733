/*
 * Exposes an enum's constants array as a read-only EnumEntries list.
 */
package enumentries

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
