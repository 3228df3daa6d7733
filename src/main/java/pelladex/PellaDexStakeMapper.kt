/*
 * Converts server stake and event responses into the app's Stake and PellaDexMatchEntity models.
 * When the Asian handicap view config is on, the event reports a handicap line after a goal, and
 * the stake type is in the handicap id set, mapToStake appends the live score to the type name and
 * shifts the argument by the score difference. Otherwise the type name and argument pass through
 * unchanged, apart from the name trim.
 */
package pelladex

import app.betting.stake.ASIAN_HANDICAP_STAKE_TYPE_IDS
import app.util4.orZero
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.data.configs.Config
import com.selvetia.data.response.pelladex.PellaDexEvent
import com.selvetia.data.response.pelladex.PellaDexStake

fun PellaDexStake.mapToStake(event: PellaDexEvent): Stake {
    return Stake().apply {
        id = this@mapToStake.id
        name = this@mapToStake.name.trim()
        // Append the current score to handicap type names when applicable
        stakeTypeName =
            if (isAsianHandicapApplicable(event, this@mapToStake))
                buildStakeTypeNameWithScore(this@mapToStake.stakeTypeName, event)
            else this@mapToStake.stakeTypeName
        stakeTypeId = this@mapToStake.stakeTypeId
        factor = this@mapToStake.factor
        // Calculate argument based on match results
        argument = calculateArgument(this@mapToStake, event)
        orderingId = this@mapToStake.orderingId
        stakeOrderingId = this@mapToStake.stakeOrderId
        order = this@mapToStake.order
        matchId = event.eventNumber
        parentMatchId = event.id
        periodName = event.periodName
    }
}

fun PellaDexEvent.toMatchEntity(fullTime: String): PellaDexMatchEntity {
    return PellaDexMatchEntity(
        id = id,
        name = if (id == eventNumber) fullTime else periodName,
        homeCompetitorName = homeTeam,
        awayCompetitorName = awayTeam,
        homeTeamScore = homeScore,
        awayTeamScore = awayScore,
        isHandicapLineAfterGoal = isHandicapLineAfterGoal()
    )
}

// Adjust handicap argument for live matches with score-based handicaps
private fun calculateArgument(stake: PellaDexStake, event: PellaDexEvent): Float? {
    return if (isAsianHandicapApplicable(event, stake)) {
        val scoreDiff = event.homeScore - event.awayScore
        // A null argument becomes 0 only in this branch. For example, with a score of 2:1 and
        // argument -0.5, stakeOrderId 1 gives 0.5 and any other order gives -1.5.
        val argument = stake.argument.orZero()
        // Shift handicap to reflect current score
        if (stake.stakeOrderId == 1) argument + scoreDiff
        else argument - scoreDiff
    } else {
        stake.argument
    }
}

// Check if score-based handicap adjustments are needed
private fun isAsianHandicapApplicable(event: PellaDexEvent, stake: PellaDexStake): Boolean {
    // All three conditions must hold, and the config flag is checked first.
    return Config.isAsianHandicapViewEnabled &&
            event.isHandicapLineAfterGoal() &&
            stake.stakeTypeId in ASIAN_HANDICAP_STAKE_TYPE_IDS
}

// Add current score to handicap type names
fun buildStakeTypeNameWithScore(stakeTypeName: String, event: PellaDexEvent): String {
    // "Handicap" with a score of 1:0 becomes "Handicap (1:0)", which is the same form that
    // getDisplayStakeTypeName rebuilds after stripping parentheses.
    return "$stakeTypeName (${event.homeScore}:${event.awayScore})"
}
