/*
 * Deserialized lists of TelvaVia and GoalsAhead promotions, with lookups that decide which
 * promotion fits a bet. isTelvaViaEnabledForPlayers returns the first TelvaVia matching the
 * tournament, stake codes and minimum stake. getPromotionInfoItem fills a PromotionInfoItem with a
 * matching TelvaVia and GoalsAhead, if any, for a main-period stake type. Config flags are read on
 * every call, so toggling them changes results at once.
 */
package com.selvetia.app.model.rest.data.response.telvavia

import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.data.configs.Config
import com.selvetia.data.constants.SportPeriodType
import com.selvetia.data.response.telvavia.TelvaVia
import com.selvetia.data.response.telvavia.GoalsAhead
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PromotionInfoResponse(
    @field:JsonProperty("TelvaVia")
    val telvaVia: List<TelvaVia> = emptyList(),

    @field:JsonProperty("GoalsAhead")
    val goalsAhead: List<GoalsAhead> = emptyList(),
) {
    /**
     * Declared in the body, so the generated equals, toString and copy ignore it, and so does the
     * hashCode override below.
     */
    var takenUserStatus: Int? = null

    /**
     * Returns the bore draw promotion if it's enabled.
     *
     * @param currentStakeCodes Current added stakes at jalvedor.
     * @param betAmount         Amount of funds currently wagered by the player.
     * @return Bore draw promotion if it is enabled, null otherwise.
     */
    fun isTelvaViaEnabledForPlayers(
        tournamentId: Int,
        periodId: Int?,
        liveNow: Boolean,
        currentStakeCodes: List<Int>,
        betAmount: Double? = null,
    ): TelvaVia? {
        // Elvis binds tighter than &&, so a promotion matches when it lists no tournaments or
        // lists this one, shares a stake code and meets minBetAmount; for example betAmount 5.0
        // against minBetAmount 10.0 fails, while a null betAmount passes.
        return telvaVia
            .takeIf {
                // The result is null for any period but PlayerFootball, when the TelvaVia flag is
                // off, or when the event is live; otherwise list order decides.
                periodId == SportPeriodType.PlayerFootball.periodId &&
                        Config.isTelvaViaEnabled && !liveNow
            }?.firstOrNull { draw ->
                draw.tournamentIds.takeIf { it.isEmpty() }?.let { true }
                    ?: draw.tournamentIds.contains(tournamentId) &&
                    draw.playerStakeCodes.any { currentStakeCodes.contains(it) } &&
                    if (betAmount == null) true else betAmount >= draw.minBetAmount
            }
    }

    /**
     * Returns the bore draw promotion if it's enabled.
     *
     * @param singleStakeCode Current added stake at jalvedor.
     * @param betAmount       Amount of funds currently wagered by the player.
     * @return Bore draw promotion if it is enabled, null otherwise.
     */
    fun isTelvaViaEnabledForPlayers(
        tournamentId: Int,
        periodId: Int?,
        liveNow: Boolean,
        singleStakeCode: Int,
        betAmount: Double? = null,
    ): TelvaVia? {
        // Matching then needs this one code among playerStakeCodes.
        return isTelvaViaEnabledForPlayers(
            tournamentId = tournamentId,
            periodId = periodId,
            liveNow = liveNow,
            currentStakeCodes = listOf(singleStakeCode),
            betAmount = betAmount
        )
    }

    /**
     * Returns a new item on each call; outside MainPeriod it stays empty, and GoalsAhead is
     * skipped as well.
     */
    fun getPromotionInfoItem(
        tournamentId: Int,
        stakeType: Int,
        matchId: Int,
        homeCompetitorId: Int,
        awayCompetitorId: Int,
        isLive: Boolean,
        sportID: Int,
        periodID: Int = 0,
        betAmount: Double? = null,
    ): PromotionInfoItem {
        val promotionInfoItem = PromotionInfoItem()
        when {
            // Check if it's Main period
            periodID != SportPeriodType.MainPeriod.periodId -> return promotionInfoItem

            Config.isTelvaViaEnabled && !isLive -> {
                // The loop does not stop at a match, so the last matching promotion wins; it uses
                // the same Elvis grouping as above, but tests stakeType.
                telvaVia.forEach { telvaViaPromo ->
                    // Check if there is bore draw for the certain match
                    if (telvaViaPromo.tournamentIds
                            .takeIf { it.isEmpty() }
                            ?.let { true }
                            ?: telvaViaPromo.tournamentIds.contains(tournamentId) &&
                            telvaViaPromo.stakeType.contains(stakeType) &&
                            if (betAmount == null) {
                                true
                            } else {
                                betAmount >= telvaViaPromo.minBetAmount
                            }
                    ) {
                        promotionInfoItem.telvaVia = telvaViaPromo
                    }
                }
            }
        }

        // This also runs for live events; it keeps the first GoalsAhead that passes every
        // condition, or assigns null.
        if (Config.isGoalAheadEnabled) {
            promotionInfoItem.goalsAhead = goalsAhead.firstOrNull { goals ->
                // Is GoalsAhead for specific tournamentId
                val tournamentCondition =
                    if (goals.objectIds.containsKey(TOURNAMENT_ID_FOR_OBJECT)) {
                        // objectIds maps an object kind to its allowed ids; a missing key sets no
                        // limit, while a key holding null rejects.
                        goals.objectIds[TOURNAMENT_ID_FOR_OBJECT]?.contains(tournamentId) == true
                    } else {
                        true
                    }

                // Is GoalsAhead for specific matchId
                val matchIdCondition = if (goals.objectIds.containsKey(MATCH_ID_FOR_OBJECT)) {
                    goals.objectIds[MATCH_ID_FOR_OBJECT]?.contains(matchId) == true
                } else {
                    true
                }

                // Is GoalsAhead for specific competitor id
                val homeAwayCondition = if (goals.objectIds.containsKey(COMPETITOR_ID_FOR_OBJECT)) {
                    goals.objectIds[COMPETITOR_ID_FOR_OBJECT]?.let {
                        // Matches when either competitor is listed.
                        it.contains(homeCompetitorId) || it.contains(awayCompetitorId)
                    } == true
                } else {
                    true
                }

                // Live bets pass only for sport ids 3 and 25: a live bet with sportID 1 makes the
                // negated term false, while with sportID 3 it stays true.
                tournamentCondition &&
                        matchIdCondition &&
                        homeAwayCondition &&
                        goals.stakeTypeIds.contains(stakeType) &&
                        !(isLive && (sportID != TENNIS_SPORT_ID) && (sportID != TABLE_TENNIS_SPORT_ID)) &&
                        if (betAmount == null) {
                            true
                        } else {
                            betAmount >= goals.minBetAmount
                        }
            }
        }
        return promotionInfoItem
    }

    /**
     * Uses only the two lists, so takenUserStatus never affects hashing.
     */
    override fun hashCode(): Int {
        var result = telvaVia.hashCode()
        result = 31 * result + goalsAhead.hashCode()
        return result
    }

    /**
     * Returns stake codes from the list of stake models.
     */
    fun stakeToStakeCodes(currentStakes: List<Stake>): List<Int> {
        // Keeps the order of the stakes; the output suits the currentStakeCodes parameter of the
        // list overload.
        return currentStakes.map { return@map it.stakeCode }
    }

    /**
     * Keys 4, 5 and 13 index GoalsAhead.objectIds; sport ids 3 and 25 are exempt from the live
     * exclusion.
     */
    companion object {
        private const val TOURNAMENT_ID_FOR_OBJECT = 4

        private const val MATCH_ID_FOR_OBJECT = 5

        private const val COMPETITOR_ID_FOR_OBJECT = 13

        private const val TENNIS_SPORT_ID = 3

        private const val TABLE_TENNIS_SPORT_ID = 25
    }
}
