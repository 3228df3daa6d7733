/*
 * Immutable pair of an integer key and string value; equality compares both.
 */
package app.betting

data class NewKeyValue(
    val key: Int,
    val value: String
)
