/*
 * Maps the leaderboard response into a Leaderboard. The user's own exclusive and standard entries
 * are mapped first, and then each winners list is mapped with the matching own entry attached to
 * every row as mine. Null lists become empty lists, and an own entry stays null when the response
 * has none.
 */
package app.groupstage.mapper

import com.selvetia.app.model.rest.data.response.account.groupstage.leaderboard.GroupStageLeaderBoard
import com.selvetia.app.model.rest.data.response.account.groupstage.leaderboard.PredictionPromoLeaderBoardDetails
import groupstage.Leaderboard
import groupstage.LeaderboardItem

/**
 * Mappers to map/convert [PredictionPromoLeaderBoardDetails] and [GroupStageLeaderBoard]
 * to [LeaderboardItem] and [Leaderboard] respectively.
 */

fun GroupStageLeaderBoard.toLeaderboard(): Leaderboard {
    // The own entries must be mapped first because the list mapping below attaches them to each
    // row; the own entries themselves get mine as null through the default.
    val exclusiveMe = this.meExclusive?.toLeaderboardDetails()
    val standardMe = this.meStandard?.toLeaderboardDetails()
    val exclusiveWinners = this.exclusiveLeaderboard?.toLeaderBoardDetailsList(exclusiveMe)
    val standardWinners = this.standardLeaderboard?.toLeaderBoardDetailsList(standardMe)

    return Leaderboard(
        exclusive = exclusiveWinners.orEmpty(),
        standard = standardWinners.orEmpty(),
        myExclusive = exclusiveMe,
        myStandard = standardMe,
        participantCount = this.participantCount,
    )
}

/**
 * userId and id take the first element of winnerIds and winners respectively, so a null or empty
 * list gives null.
 */
private fun PredictionPromoLeaderBoardDetails.toLeaderboardDetails(mine: LeaderboardItem? = null): LeaderboardItem {
    return LeaderboardItem(
        prizeName = this.prizeName,
        prizeAmount = this.prizeAmount,
        place = this.place,
        points = this.predictedCount,
        winnerIds = this.winners,
        winners = this.winnerIds,
        mine = mine,
        userId = this.winnerIds?.firstOrNull(),
        id = this.winners?.firstOrNull(),
        prizeType = this.prizeType
    )
}

private fun List<PredictionPromoLeaderBoardDetails>.toLeaderBoardDetailsList(mine: LeaderboardItem?): List<LeaderboardItem> {
    return map { it.toLeaderboardDetails(mine) }
}
