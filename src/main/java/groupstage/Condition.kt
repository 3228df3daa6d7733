/*
 * Holds a condition set: nullable date strings, the condition groups, and started and no-edit
 * flags.
 */
package groupstage

data class Condition (
    val startDate: String?,
    val calculateDate: String?,
    val lastEditDate: String?,
    val conditions: List<ConditionData>,
    val tournamentStarted: Boolean,
    val cantEdit: Boolean
)
