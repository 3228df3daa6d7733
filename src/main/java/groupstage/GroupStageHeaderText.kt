/*
 * Holds an optional title and value pair for a header; both default to null.
 */
package groupstage

data class GroupStageHeaderText(
    val title: String? = null,
    val value: String? = null
)
