/*
 * Immutable value for one game entry: its count, title, id, language id and optional logo.
 */
package esport

data class ESportGameItem(
    val gamesCounts: Int,
    val title: String,
    val gId: String,
    val defaultLanguageId: Int,
    val logoId: String?
)
