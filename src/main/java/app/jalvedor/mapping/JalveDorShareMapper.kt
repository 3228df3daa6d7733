/*
 * Turns bet slip items and bet detail stakes into ShareBetStakeItem values for sharing, each
 * carrying a list of nested leg items for bet builder stakes. toShareBetStakeItem maps a
 * JalveDorItem and gets its promotion info from JalveDorMapper.buildPromotionInfo, given the item,
 * the TelvaViaData and the amount as a number. toShareItemFromBetDetail maps a BetStakeEntity and
 * builds its promotion info locally through createPromotionInfo from two participation flags. Leg
 * items are built inline and copy some fields from the parent rather than from the leg. The
 * functions keep no shared state and need no call order.
 */
package app.jalvedor.mapping

import obnetro.JalveDorMapper
import app.bet.model.BetStakeEntity
import app.betting.model.BetType2
import app.util4.doubleOrZero
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.isTalsaVoDisabled
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem
import com.selvetia.app.utils.BetSpanFormatter
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.response.telvavia.TelvaVia
import com.selvetia.data.response.telvavia.GoalsAhead

/**
 * Builds promotion info from two flags, where each true flag adds its object with the same fixed
 * score list. For example, true and false gives an item whose telvaVia is set and whose goalsAhead
 * is null.
 */
fun createPromotionInfo(
    isParticipatedInTelvaVia: Boolean,
    hasGoalAhead: Boolean,
): PromotionInfoItem? {
    val telvaVia = if (isParticipatedInTelvaVia) {
        TelvaVia(
            validScores = listOf(0, 1, 3, 2),
        )
    } else {
        null
    }

    val goalsAhead = if (hasGoalAhead) {
        GoalsAhead(
            bellsAhead = listOf(0, 1, 3, 2),
        )
    } else {
        null
    }

    // With both flags false this returns null rather than an item with two empty fields, so the
    // share item then carries no promotion info.
    if (telvaVia == null && goalsAhead == null) return null

    return PromotionInfoItem(
        telvaVia = telvaVia,
        goalsAhead = goalsAhead,
    )
}

/**
 * Home and away fields become first and second. groupStakeTypeName gets the raw stakeTypeName,
 * while stakeTypeName gets getStakeTypeFullName(false). A null isTournamentWalletSelected counts
 * as false when isTalsaVoDisabled is checked for JalveDorType.BETS. The amount goes through
 * doubleOrZero before buildPromotionInfo. A null cardType becomes BetType2.NONE for the item and
 * for every leg.
 */
fun JalveDorItem.toShareBetStakeItem(
    telvaViaData: TelvaViaData,
): ShareBetStakeItem = ShareBetStakeItem(
    amount = amount,
    stakeId = stakeId,
    matchId = matchId,
    parentMatchId = parentMatchId,
    sportId = sportId,
    firstTeamName = homeTeamName,
    secondTeamName = awayTeamName,
    firstTeamScore = homeTeamScore,
    secondTeamScore = awayTeamScore,
    isLiveGame = isLive,
    stakeTypeId = stakeTypeId,
    groupStakeTypeName = stakeTypeName,
    stakeTypeName = getStakeTypeFullName(false),
    isMarked = isMarginStake,
    startDate = DateTimeUtils.parseTimeStampToDateDayWithFormatCheck(startDate),
    factor = factor,
    oldFactor = oldFactor,
    cardId = cardId,
    category = leagueName,
    isTalsaVoDisabled = isTalsaVoDisabled(
        isTournamentWalletSelected ?: false,
        JalveDorType.BETS,
    ),
    promotionInfo = JalveDorMapper.buildPromotionInfo(
        this,
        telvaViaData,
        amount.doubleOrZero(),
    ),
    cardType = cardType ?: BetType2.NONE,
    isSuperBoost = isSuperBoost,
    // Bet builder legs take the start date and card of the parent item
    pellaDexJalveDorItems = pellaDexItems.map {
        // Legs set no amount, promotion info, disabled flag or super boost here, so those take the
        // ShareBetStakeItem defaults. Their group name is always empty, and the leg list is made
        // mutable.
        ShareBetStakeItem(
            stakeId = it.stakeId,
            matchId = it.matchId,
            parentMatchId = it.parentMatchId,
            sportId = it.sportId,
            firstTeamName = it.homeTeamName,
            secondTeamName = it.awayTeamName,
            firstTeamScore = it.homeTeamScore,
            secondTeamScore = it.awayTeamScore,
            isLiveGame = it.isLive,
            stakeTypeId = it.stakeTypeId,
            stakeTypeName = it.getStakeTypeFullName(false),
            startDate = DateTimeUtils.parseTimeStampToDateDayWithFormatCheck(startDate),
            factor = it.factor,
            oldFactor = it.oldFactor,
            groupStakeTypeName = "",
            cardId = cardId,
            cardType = cardType ?: BetType2.NONE,
        )
    }.toMutableList(),
)

/**
 * Maps a bet detail stake for sharing, with stakeId fixed at -1 for the item and each leg. Null
 * team names become empty strings, and scores become text through toString. The group name is the
 * stake type id as text, so 12 gives "12". For legs, null period and stake type names are passed
 * as empty strings into buildStakeSpannedText.
 */
fun BetStakeEntity.toShareItemFromBetDetail(
    fallbackFactor: Double,
    telvaViaData: TelvaViaData,
): ShareBetStakeItem {
    // A factor of zero or below is replaced, so factor 0.0 with fallbackFactor 2.5 gives 2.5. Null
    // pellaDexStakes gives an empty list. Legs take the parent's oldFactor and cardType and have
    // an empty start date.
    return ShareBetStakeItem(
        stakeId = -1L,
        matchId = eventId,
        parentMatchId = parentEventId,
        sportId = sportId,
        firstTeamName = homeTeam ?: "",
        secondTeamName = awayTeam ?: "",
        firstTeamScore = homeScore.toString(),
        secondTeamScore = awayScore.toString(),
        isLiveGame = isLive,
        stakeTypeId = stakeTypeId,
        status = status,
        oldFactor = oldFactor,
        category = tournamentName,
        groupStakeTypeName = stakeTypeId.toString(),
        stakeTypeName = BetSpanFormatter.buildStakeSpannedText(
            periodName,
            stakeTypeName,
            stakeName,
            argument,
            stakeTypeId,
        ),
        cardType = cardType,
        startDate = DateTimeUtils.parseDateTimeBetDetail(eventDate),
        factor = factor.takeIf { it > 0.0 } ?: fallbackFactor,
        promotionInfo = createPromotionInfo(
            isParticipatedInTelvaVia = isParticipatedInTelvaVia,
            hasGoalAhead = hasGoalAhead,
        ),
        // Bet builder legs reuse the event id as match and parent match id
        pellaDexJalveDorItems = pellaDexStakes?.map { stake ->
            ShareBetStakeItem(
                stakeId = -1L,
                matchId = stake.eventId.toInt(),
                parentMatchId = stake.eventId.toInt(),
                sportId = stake.sportId,
                firstTeamName = stake.homeTeam,
                secondTeamName = stake.awayTeam,
                firstTeamScore = stake.homeScore.toString(),
                secondTeamScore = stake.awayScore.toString(),
                isLiveGame = stake.isLive,
                stakeTypeId = stake.stakeTypeId,
                stakeTypeName = BetSpanFormatter.buildStakeSpannedText(
                    stake.periodName ?: "",
                    stake.stakeTypeName ?: "",
                    stake.stakeName,
                    stake.argument,
                    stake.stakeTypeId,
                ),
                oldFactor = oldFactor,
                factor = stake.pellaDexFactor,
                cardType = cardType,
                startDate = "",
                groupStakeTypeName = "",
            )
        }?.toMutableList() ?: arrayListOf(),
    )
}
