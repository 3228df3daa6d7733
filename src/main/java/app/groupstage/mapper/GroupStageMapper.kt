/*
 * Converts group-stage group responses into display models. Each group becomes its name, its
 * competitors and its rounds; each round lists its events, and each event carries a local date and
 * time, team names, scores and stakes. Groups are sorted by name and rounds by round number, while
 * events, stakes and competitors keep their response order. Null nested lists turn into empty
 * lists.
 */
package app.groupstage.mapper

import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStageMatchStatus
import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStageMatchType
import com.selvetia.app.model.rest.data.response.account.groupstage.group.Competitor
import com.selvetia.app.model.rest.data.response.account.groupstage.group.EventItem
import com.selvetia.app.model.rest.data.response.account.groupstage.group.GroupStageGroupResponse
import com.selvetia.app.model.rest.data.response.account.groupstage.group.PredictionStake
import com.selvetia.app.model.rest.data.response.account.groupstage.group.Round
import comparisons.compareValues
import groupstage.GroupStageCountry
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup
import groupstage.GroupStageRound
import groupstage.GroupStageStake2
import kotlin.math.abs

/**
 * When the stake has no name, the outcome resolved from stakeCode is used instead; a null factor
 * becomes 0f.
 */
private fun PredictionStake.toComposeStakeModel(item: EventItem): GroupStageStake2 {
    return GroupStageStake2(
        stakeId = id,
        gameId = eventId,
        stakeName = name ?: getOutcomeTeam(item, stakeCode),
        winningPercentage = percent,
        status = GroupStageMatchStatus.byStatus(status),
        factor = factor?.toFloat() ?: 0f
    )
}

/**
 * Resolves a stake code to its outcome: 1 is the home team, 2 a draw ("X"), 3 the away team.
 */
fun getOutcomeTeam(eventItem: EventItem, outcome: Int?): String? {
    // For example, stakeCode 3 gives the event's awayTeam, while a null or any other code gives
    // null and leaves the stake without a name.
    return when (outcome) {
        1 -> eventItem.homeTeam
        2 -> "X"
        3 -> eventItem.awayTeam
        else -> null
    }
}

private fun GroupStageGroupResponse.toGroupStageModel(): GroupStageGroup {
    return GroupStageGroup(
        groupName = name.orEmpty(),
        countries = competitors?.toComposeCountryModel().orEmpty(),
        matchDays = rounds?.toComposeRoundModel().orEmpty()
    )
}

/**
 * Maps the group responses to [GroupStageGroup] models sorted by group name.
 */
fun List<GroupStageGroupResponse>.toGroupStageModel(): List<GroupStageGroup> =
    map { it.toGroupStageModel() }.sortedWith { o1, o2 -> compareValues(o1.groupName, o2.groupName) }

/**
 * order is set from roundNumber, so sorting by order puts rounds in round-number order.
 */
private fun List<Round>.toComposeRoundModel(): List<GroupStageRound> =
    map { it.toComposeRoundModel() }.sortedWith { o1, o2 -> compareValues(o1.order, o2.order) }

private fun Round.toComposeRoundModel(): GroupStageRound {
    return GroupStageRound(
        round = roundNumber,
        order = roundNumber,
        matches = events?.toComposeEventModel().orEmpty()
    )
}

private fun List<EventItem>.toComposeEventModel(): List<GroupStageEvent> =
    map { it.toComposeEventModel() }

/**
 * eventState is used as an ordinal index into GroupStageMatchType.entries. The same date string is
 * formatted twice, once as a date and once as a time, both in the device time zone.
 */
private fun EventItem.toComposeEventModel(): GroupStageEvent {
    val item = this
    return GroupStageEvent(
        startDate = formatDate(item.date),
        startTime = formatTime(item.date),
        gameId = item.id,
        type = GroupStageMatchType.entries[item.eventState],
        stakes = item.stakeType?.stakes?.toComposeStakeModel(item).orEmpty().toMutableList(),
    ).apply {
        // Team names and scores are set after construction; a null score is passed on as null
        // rather than as text.
        homeCountryName = item.homeTeam
        awayCountryName = item.awayTeam
        setHomeScore(item.homeScore?.toString())
        setAwayScore(item.awayScore?.toString())
    }
}

private fun List<PredictionStake>.toComposeStakeModel(item: EventItem): List<GroupStageStake2> =
    map { it.toComposeStakeModel(item) }

private fun List<Competitor>.toComposeCountryModel(): List<GroupStageCountry> =
    map { it.toComposeCountryModel() }

/**
 * Negative flag ids are turned positive with abs.
 */
private fun Competitor.toComposeCountryModel(): GroupStageCountry {
    return GroupStageCountry(
        name = name,
        flagId = abs(flagId)
    )
}
