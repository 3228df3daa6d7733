/*
 * Groups condition items under a title and an integer condition type.
 */
package groupstage

data class ConditionData(
    val conditionType: Int,
    val title: String,
    val conditionItems: List<ConditionItem>
)
