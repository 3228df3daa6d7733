/*
 * Turns a repeat-bet response into a RepeatBetEntity. fromRepeatBet first filters the stakes, then
 * passes each one that remains to toJalveDorItem. Both functions query the SocketDataManager
 * singleton, so their results depend on the matches and tournaments it holds at that moment.
 */
package app.dravenor.mapper

import app.alleto.RepeatBetEntity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.repeatebet.RepeatBetResponse
import com.selvetia.app.model.rest.data.response.repeatebet.StakesItem
import java.time.Instant

fun RepeatBetResponse.fromRepeatBet(): RepeatBetEntity = RepeatBetEntity(
    winMultipliedFactor = winMultipliedFactor ?: 1.0,
    couponStakeEntity = stakesList?.filter { (it.factorDouble > 1 && (SocketDataManager.getInstance().getMatchById(it.eventId) != null || (it.parentEventId != 0 && SocketDataManager.getInstance().getMatchById(it.parentEventId) != null))) || it.factorDouble <= 1 }?.map { it.toJalveDorItem() }
        ?: emptyList(),
    betType = JalveDorBetType.convertServerToJalveDorType(betType),
)

fun StakesItem.toJalveDorItem(): JalveDorItem = JalveDorItem(
    stakeId = if (isDuplicate == true) -stakeId else stakeId,
    matchId = eventId,
    parentMatchId = parentEventId,
    sportId = sportId,
    homeTeamScore = homeScore.toString(),
    awayTeamScore = awayScore.toString(),
    homeTeamName = homeTeam ?: "",
    awayTeamName = awayTeam ?: "",
    isLive = isInLive,
    stakeTypeId = stakeTypeId,
    leagueName = SocketDataManager.getInstance().getTournamentByItemId(if (parentEventId > 0) parentEventId else eventId)?.name,
    startDate = Instant.parse(eventDate).toEpochMilli(),
    factor = factorDouble,
    stakeTypeName = stakeTypeName,
    periodName = periodName ?: "",
    stakeName = stakeName,
    stakeCode = stakeCode,
    periodTypeId = periodTypeId,
)
