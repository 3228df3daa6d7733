/*
 * Holds one optional label and value pair; both default to null.
 */
package groupstage

data class ConditionItem(
    val label: String? = null,
    val value: String? = null
)
