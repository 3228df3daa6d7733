package app.groupstage.mapper

import com.selvetia.app.model.rest.data.response.account.groupstage.standings.DataItem
import com.selvetia.app.model.rest.data.response.account.groupstage.standings.GroupTeamsItem
import com.selvetia.app.model.rest.data.response.account.groupstage.standings.StandingsNewResponse
import comparisons.compareValues
import groupstage.GroupStageCountry
import groupstage.GroupStageStandingGroup
import groupstage.GroupStageStandingResult
import groupstage.TeamStats
import kotlin.math.abs

/**
 * Maps a list of [GroupTeamsItem] to a list of [GroupStageStandingResult],
 * sorted by team place in ascending order.
 */
private fun List<GroupTeamsItem>.toGroupStageStandingModel(groupName: String): List<GroupStageStandingResult> =
    map { it.toTeamStanding(groupName) }.sortedWith { o1, o2 -> compareValues(o1.country?.place, o2.country?.place) }

/**
 * Converts a [GroupTeamsItem] to a [GroupStageStandingResult].
 */
private fun GroupTeamsItem.toTeamStanding(groupName: String): GroupStageStandingResult {
    return GroupStageStandingResult(
        groupName = groupName,
        country = toTeam(),
        result = toTeamStats()
    )
}

/**
 * Converts a [GroupTeamsItem] to a [GroupStageCountry].
 */
private fun GroupTeamsItem.toTeam(): GroupStageCountry {
    return GroupStageCountry(
        place = this.groupPosition,
        teamId = abs(this.teamId),
        name = teamName,
        flagId = abs(flagId)
    )
}

/**
 * Converts a [DataItem] to a [GroupStageStandingGroup].
 */
private fun DataItem.toStandingGroup(): GroupStageStandingGroup {
    return GroupStageStandingGroup(
        groupName = this.name,
        countries = this.groupTeams.orEmpty().toGroupStageStandingModel(this.name.orEmpty())
    )
}

/**
 * Converts a [GroupTeamsItem] to a [TeamStats].
 */
private fun GroupTeamsItem.toTeamStats(): TeamStats {
    // Each factor field from the response feeds one stat. The group position is copied here as
    // well as onto the country, so both carry the same place.
    return TeamStats(
        games = factorP,
        draws = factorD,
        goalsScored = factorGF,
        goalsConceded = factorGA,
        points = factorPts,
        wins = factorW,
        losses = factorL,
        place = groupPosition,
    )
}

/**
 * Converts the [StandingsNewResponse] into a list of [GroupStageStandingGroup].
 *
 * If the response data is null or empty, returns an empty list.
 *
 * @return A list of [GroupStageStandingGroup] representing standings data.
 */
fun StandingsNewResponse.toStanding(): List<GroupStageStandingGroup> {
    val dataItems = this.data
    return if (!dataItems.isNullOrEmpty()) {
        dataItems.map { it.toStandingGroup() }
    } else {
        emptyList()
    }
}
