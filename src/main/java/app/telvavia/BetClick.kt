/*
 * Click events as a closed set of subclasses, each a data class or data object holding only that
 * click's values, so a `when` over BetClick can cover every case without an else branch.
 */
package app.telvavia

import com.selvetia.app.model.websocket.data.response.Match
import favoriteteam.FavoriteTeamDetailBaseData

sealed class BetClick {

    /**
     * Carries the whole Match together with the selection flag; as a data class, two clicks with
     * an equal match and flag compare equal.
     */
    data class PinFavoriteClick(val match: Match, val isSelected: Boolean) : BetClick()

    data class MatchClick(val matchId: Int) : BetClick()

    data class PinStatsClick(val sportId: Int, val headToHeadId: Int) : BetClick()

    /**
     * Both amounts are nullable, so either limit can arrive absent.
     */
    data class TelvaViaClick(
        val telvaViaMinBetAmount: Double?,
        val telvaViaMaxPossibleWin: Double?
    ) : BetClick()

    /**
     * Holds the GoalAheadClick and TelvaViaClick fields under the same names, so both sets travel
     * in one click.
     */
    data class TelvaViaAndGoalAheadClick(
        val goalAheadAdvantageNumber: Int?,
        val goalAheadMinBetAmount: Double?,
        val goalAheadMaxPossibleWin: Double?,
        val goalAheadBetTypeText: String?,
        val telvaViaMinBetAmount: Double?,
        val telvaViaMaxPossibleWin: Double?,
        val telvaViaBetTypeText: String?
    ) : BetClick()

    data class GoalAheadClick(
        val goalAheadAdvantageNumber: Int?,
        val goalAheadMinBetAmount: Double?,
        val goalAheadMaxPossibleWin: Double?,
        val goalAheadBetTypeText: String?
    ) : BetClick()

    /**
     * Has no payload, so one shared instance stands for every such click.
     */
    data object MarginOddClick : BetClick()

    data class PinPellaDexClick(val matchId: Int) : BetClick()

    data object EnhanceOddClick : BetClick()

    data class ActiveMatchClick(val data: FavoriteTeamDetailBaseData) : BetClick()
}
