/*
 * Holds a named group with its countries and its rounds of matches.
 */
package groupstage

data class GroupStageGroup(
    val groupName: String,
    val countries: List<GroupStageCountry>,
    val matchDays: List<GroupStageRound>
)
