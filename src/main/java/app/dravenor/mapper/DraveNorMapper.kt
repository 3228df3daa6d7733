/*
 * Converts bet-history, auto-bet, stake and cash-out response objects into local entities, and
 * turns a bet-details entity into a chat-share payload. A raw bet status index becomes a BetState,
 * which toStatusGroup folds into a coarser BetStatus using two lazily built state lists. Nested
 * conversions chain together: toMineTia calls toBetInfo, which calls toBetStake on each stake, and
 * toAutoBetDetail calls toCurrentBetInfo, which calls toOrderStake. Missing nested objects and
 * lists are replaced with default entities or empty lists, so the resulting entities hold non-null
 * values for those fields.
 */
package app.dravenor.mapper

import app.bet.model.BetEntity
import app.bet.model.DraveNorItemDetailsEntity
import app.bet.model.BetStakeEntity
import app.bet.model.CashOutHistoryEntity
import app.dravenor.model.ApprovalStatus
import app.dravenor.model.BetState
import app.dravenor.model.BetStatus
import app.dravenor.model.SelectionResult
import app.alleto.SingleBetStakeHistoryEntity
import app.betting.model.BetType2
import app.cashout.RuleTarget
import app.format.formatIsoDateTimeZ
import app.util4.doubleOrZero
import app.util4.intOrZero
import com.selvetia.app.application.minetia.entity.AutoBetDetailResponse
import com.selvetia.app.application.minetia.entity.CurrentBet
import com.selvetia.app.application.minetia.entity.OrderBetStake
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.model.enums.ChatShareBetType
import com.selvetia.app.model.rest.data.request.BetDataItem
import com.selvetia.app.model.rest.data.request.BetItem
import com.selvetia.app.model.rest.data.request.Body
import com.selvetia.app.model.rest.data.request.ChatShareBetPayload
import com.selvetia.app.model.rest.data.response.dravenor.AutoDraveNorResponse
import com.selvetia.app.model.rest.data.response.dravenor.DraveNorItemDetailsResponse
import com.selvetia.app.model.rest.data.response.dravenor.DraveNorResponse
import com.selvetia.app.model.rest.data.response.dravenor.BetResponse
import com.selvetia.app.model.rest.data.response.dravenor.BetStakeResponse
import com.selvetia.app.model.rest.data.response.dravenor.CashOutHistoryResponse
import com.selvetia.app.model.rest.data.response.dravenor.SingleBetStakeInfo
import com.selvetia.app.model.rest.data.response.dravenor.SingleBetStakeInfoResponse
import com.selvetia.data.configs.Config
import java.util.Date

/**
 * States that toStatusGroup reports as WON. The list is built on first access and then shared.
 */
private val wonStatuses by lazy {
    listOf(
        BetState.Won,
        BetState.PartiallyCashedOutWon,
        BetState.TelvaVia,
        BetState.BetGamesWon,
        BetState.Paid,
        BetState.InitialWin,
    )
}
/**
 * States that toStatusGroup reports as LOST. toStatusGroup checks this list before wonStatuses, so
 * a state placed in both lists would count as LOST.
 */
private val lostStatuses by lazy {
    listOf(
        BetState.Lost,
        BetState.PartiallyCashedOutLost,
        BetState.MegaBetCanceledByOperator,
        BetState.MegaBetCanceledByPlayer,
        BetState.MegaBetCanceledBySystem,
        BetState.BetGamesLost,
    )
}

/**
 * Resolves betStatus with BetState.fromIndex, then checks the lost list, the won list and the
 * single states in that order. Any other state falls through to PENDING. For example,
 * PartiallyCashedOutWon gives WON, CashedOut gives CASHED_OUT, and a state in neither list with no
 * branch of its own gives PENDING.
 */
fun toStatusGroup(draveNorResponse: DraveNorResponse): BetStatus {
    val betState = BetState.fromIndex(draveNorResponse.betStatus)
    return when (betState) {
        in lostStatuses -> BetStatus.LOST
        in wonStatuses -> BetStatus.WON
        BetState.Cashback -> BetStatus.CASH_BACK
        BetState.CashedOut -> BetStatus.CASHED_OUT
        BetState.Canceled -> BetStatus.CANCELED
        BetState.Returned -> BetStatus.RETURNED
        BetState.New -> BetStatus.NEW
        else -> BetStatus.PENDING
    }
}

/**
 * Only orderStatusId values 1 and 2 count as open. Any other value, including 0, counts as not
 * open. toDraveNorEntity uses this result as one condition for cheque redaction.
 */
fun isOrderOpen(draveNorResponse: DraveNorResponse): Boolean =
    draveNorResponse.orderStatusId == 1 || draveNorResponse.orderStatusId == 2

/**
 * A gameType of exactly 6 marks a mega bet. toDraveNorEntity uses this to exclude such bets from
 * cheque redaction.
 */
fun isMegaBet(draveNorResponse: DraveNorResponse): Boolean =
    draveNorResponse.gameType == 6

/**
 * Used by toAutoBetDetail. Only the date and the stakes are filled in, and every other BetEntity
 * field keeps its default. The date passes through formatIsoDateTimeZ, and each stake is mapped
 * with toOrderStake.
 */
fun CurrentBet.toCurrentBetInfo(): BetEntity {
    return BetEntity(
        betDate = formatIsoDateTimeZ(betDate),
        orderBetStakes = orderBetStakes.map {
            it.toOrderStake()
        }
    )
}

/**
 * Null betDate and betType become empty strings, and a null stake list becomes an empty list.
 * totalOdds and serverBetType are copied unchanged.
 */
fun BetResponse.toBetInfo(): BetEntity {
    return BetEntity(
        totalOdds = totalOdds,
        betDate = betDate.orEmpty(),
        betType = betType.orEmpty(),
        serverBetType = serverBetType,
        orderBetStakes = orderBetStakes?.map {
            it.toBetStake()
        } ?: emptyList()
    )
}

/**
 * The raw status goes through ApprovalStatus.fromValue. A missing dateTime is replaced by the
 * moment of mapping, and missing stake info is replaced by a default SingleBetStakeHistoryEntity.
 * bFMin and bFMax become minFactor and maxFactor.
 */
fun AutoDraveNorResponse.toAutoBetEntity(): DraveNorEntity {
    return DraveNorEntity(
        betType = this.betType,
        autoBetStatus = ApprovalStatus.fromValue(status),
        betAmount = this.betAmount,
        stakesCount = this.stakeCount,
        orderNumber = this.orderNumber,
        dateAndTime = this.dateTime ?: Date(),
        orderType = this.type,
        singleBetStakeHistoryEntity = this.singleBetStakeInfo?.toSingleStakeInfo() ?: SingleBetStakeHistoryEntity(),
        minFactor = this.bFMin,
        maxFactor = this.bFMax,
        acceptedFactor = this.acceptedFactor,
        cancelReason = cancelReason
    )
}

/**
 * The caller passes in the cash-out loading state. Selected maps the button to
 * RuleTarget.Selected, and every other state maps it to RuleTarget.Main. The loading state itself
 * is also stored on the entity.
 */
fun DraveNorResponse.toDraveNorEntity(
    cashOutButtonLoadingState: CashOutButtonLoadingState
): DraveNorEntity {
    val betState = BetState.fromIndex(betStatus)
    val statusGroup = toStatusGroup(this)
    // The safe call yields null when the stake info is absent. doubleOrZero is called on that
    // possibly null value.
    val betOldFactor = singleBetStakeInfoResponse?.betOldFactor.doubleOrZero()
    // A reported count of 0 falls back to the number of stake statuses. For example, 0 with three
    // statuses gives 3, while 2 with three statuses stays 2.
    val betStakesCount = if (stakesCount == 0) stakeStatuses.size else stakesCount
    // isChequeRedactEnabled needs all four conditions: canBetPlus from the server,
    // Config.isChequeRedact, an open order status, and a game type other than 6. isChequeRedacted
    // simply mirrors isBetPlus. As in the auto-bet mapping, a missing dateTime becomes the current
    // time.
    return DraveNorEntity(
        betType = betType,
        betStatus = betState,
        combinedBetStatus = statusGroup,
        betAmount = betAmount,
        stakesCount = betStakesCount,
        betFactor = betFactor,
        betOldFactor = betOldFactor,
        orderNumber = orderNumber,
        dateAndTime = dateTime ?: Date(),
        winAmount = winAmount,
        tax = winTax,
        isCashOut = isPartialCashOut,
        cashOutAmount = cashOutAmount,
        possibleWinAmount = possibleWinAmount,
        orderType = orderType.orEmpty(),
        zalraVelList = stakeStatuses.map {
            // Each status index is mapped to a SelectionResult in the same order as stakeStatuses.
            SelectionResult.fromIndex(it)
        },
        singleBetStakeHistoryEntity = singleBetStakeInfoResponse?.toSingleStakeInfoResponse()
            ?: SingleBetStakeHistoryEntity(),
        isChequeRedactEnabled = canBetPlus && Config.isChequeRedact && isOrderOpen(this) && !isMegaBet(this),
        isChequeRedacted = isBetPlus,
        gameType = gameType,
        jalveDorWalletType = jalveDorWalletType,
        bonusId = bonusTypeId,
        jackpotAmount = jackpotAmount,
        expressBonusValue = expressBonusFactor,
        cashBackBonusValue = cashBackAmount,
        systemType = systemType,
        isPellaDex = isPellaDex,
        isAutoBet = isAutoBet,
        multiplyFactor = multiplyFactor,
        hasAutoCashOutRule = hasAutoCashOutRule,
        cashOutButtonState = if (cashOutButtonLoadingState == CashOutButtonLoadingState.Selected) RuleTarget.Selected else RuleTarget.Main,
        cashOutButtonLoadingState = cashOutButtonLoadingState,
        cardType = BetType2.fromCode(singleBetStakeInfoResponse?.cardType),
    )
}

/**
 * Sets only currentBet on the details entity. A null currentBet becomes a default BetEntity, and
 * all other detail fields keep their defaults.
 */
fun AutoBetDetailResponse.toAutoBetDetail(): DraveNorItemDetailsEntity {
    val currentBetInfo = currentBet?.toCurrentBetInfo() ?: BetEntity()
    return DraveNorItemDetailsEntity(
        currentBet = currentBetInfo
    )
}

/**
 * Null cash-out history and edited-bet lists become empty lists. A missing current or origin bet
 * becomes a default BetEntity. Every bet goes through toBetInfo, and securityKey is copied as is.
 */
fun DraveNorItemDetailsResponse.toMineTia(): DraveNorItemDetailsEntity {
    return DraveNorItemDetailsEntity(
        cashOutHistoryResponse = cashOutHistoryResponse?.map {
            it.toCashOutHistory()
        } ?: emptyList(),
        currentBet = this.currentBet?.toBetInfo() ?: BetEntity(),
        originBet = this.originBet?.toBetInfo() ?: BetEntity(),
        editedBets = this.editedBets?.map {
            it.toBetInfo()
        } ?: emptyList(),
        securityKey = this.securityKey
    )
}

/**
 * Both scores, stakeCode and periodTypeId are set to 0 whatever the source holds. setScore is
 * stored as currentScore, and eventName is stored as events.
 */
fun OrderBetStake.toOrderStake(): BetStakeEntity {
    return BetStakeEntity(
        argument = argument,
        awayScore = 0,
        awayTeam = awayTeam,
        eventId = eventId,
        events = eventName,
        eventDate = eventDate,
        currentScore = setScore,
        factor = factor,
        homeScore = 0,
        homeTeam = homeTeam,
        stakeCode = 0,
        stakeTypeId = stakeTypeId,
        tournamentName = tournamentName,
        stakeName = stakeName,
        stakeTypeName = stakeTypeName,
        sportId = sportId,
        status = SelectionResult.fromIndex(status),
        isLive = isLive,
        periodTypeId = 0
    )
}

/**
 * matchEventId becomes parentEventId and isDeleted becomes isRemoved. Nullable names become empty
 * strings. cardType is resolved through BetType2.fromCode, and periodTypeId goes through
 * intOrZero.
 */
fun BetStakeResponse.toBetStake(): BetStakeEntity {
    return BetStakeEntity(
        argument = argument,
        awayScore = awayScore,
        awayTeam = awayTeam,
        eventId = eventId,
        parentEventId = matchEventId,
        events = eventsText,
        eventDate = eventDate,
        scoreInfo = scoreInfo,
        currentScore = currentScore,
        factor = factor,
        oldFactor = oldFactor,
        homeScore = homeScore,
        homeTeam = homeTeam,
        stakeCode = stakeCode,
        stakeTypeId = stakeTypeId,
        championshipName = championshipName.orEmpty(),
        tournamentName = tournamentName.orEmpty(),
        stakeName = stakeName.orEmpty(),
        stakeTypeName = stakeTypeName.orEmpty(),
        sportId = sportId,
        status = SelectionResult.fromIndex(status),
        hasTelvaVia = hasTelvaVia,
        hasGoalAhead = hasGoalAhead,
        isLive = isLive,
        isAdded = isAdded,
        isRemoved = isDeleted,
        periodName = periodName.orEmpty(),
        pellaDexStakes = pellaDexStakes,
        participatedInTelvaVia = participatedInTelvaVia,
        cardType = BetType2.fromCode(cardType),
        periodTypeId = periodTypeId.intOrZero()
    )
}

/**
 * A null cashOutDate becomes an empty string, and remainingOrderAmount is copied unchanged.
 */
fun CashOutHistoryResponse.toCashOutHistory(): CashOutHistoryEntity {
    return CashOutHistoryEntity(
        cashOutDate = cashOutDate.orEmpty(),
        remainingOrderAmount = remainingOrderAmount,
        cashOutAmount = usedAmount,
        usedAmount = cashOutAmount.doubleOrZero()
    )
}

/**
 * Builds a payload from currentBet only. orderTypeCode is turned into a label by
 * ChatShareBetType.getLabelFromCode, and orderId is sent as the barcode string. For builder
 * stakes, the event title and the outcome title both take stakeName, status is the raw zalraVel
 * value, and blockTitle takes periodName.
 */
fun DraveNorItemDetailsEntity.toChatSharePayload(
    betCount: Int,
    orderId: Long,
    orderTypeCode: Int
): ChatShareBetPayload {
    val orderType = ChatShareBetType.getLabelFromCode(orderTypeCode)
    val totalCoefficient = this.currentBet.totalOdds
    val betTime = this.currentBet.betDate
    // Positions are 1-based. Builder stakes inside a selection are numbered from 1 again, apart
    // from the outer list. The outer zalraVel is sent as the enum ordinal, so reordering
    // SelectionResult changes the value shared in chat.
    val items = this.currentBet.orderBetStakes.mapIndexed { index, it ->
        BetItem(
            additionalValue = it.argument?.toString(),
            eventId = it.eventId.toString(),
            eventTitle = it.events,
            positionId = index + 1,
            sportTypeId = it.sportId,
            factorValue = it.factor,
            outcomeId = it.stakeTypeId.toString(),
            outcomeTitle = it.stakeName,
            status = it.status.ordinal,
            outcomeGroupTitle = it.stakeTypeName,
            blockTitle = it.championshipName,
            pellaDexStakes = it.pellaDexStakes?.mapIndexed { index, item ->
                BetItem(
                    additionalValue = item.argument?.toString(),
                    eventId = item.eventId.toString(),
                    eventTitle = item.stakeName,
                    positionId = index + 1,
                    sportTypeId = item.sportId,
                    factorValue = item.pellaDexFactor,
                    outcomeId = item.stakeTypeId.toString(),
                    outcomeTitle = item.stakeName,
                    status = item.zalraVel,
                    outcomeGroupTitle = item.stakeTypeName,
                    blockTitle = item.periodName
                )
            }
        )
    }
    // betData always holds exactly one item, which carries the total odds, every position, the
    // order label and the bet date.
    return ChatShareBetPayload(
        body = Body(
            betData = listOf(
                BetDataItem(
                    totalFactor = totalCoefficient,
                    positions = items,
                    betType = orderType,
                    orderDate = betTime,
                    barcode = orderId.toString()
                )
            )
        )
    )
}

/**
 * Used by toAutoBetEntity. Only the argument, the two team names and the two stake names are
 * copied, and every other field keeps its default.
 */
fun SingleBetStakeInfo.toSingleStakeInfo(): SingleBetStakeHistoryEntity {
    return SingleBetStakeHistoryEntity(
        argument = argument,
        awayTeam = awayTeam,
        homeTeam = homeTeam,
        stakeName = stakeName,
        stakeTypeName = stakeTypeName
    )
}

/**
 * Used by toDraveNorEntity. Nullable strings become empty. stackCode is stored as stakeCode after
 * intOrZero, and periodTypeId goes through intOrZero as well.
 */
fun SingleBetStakeInfoResponse.toSingleStakeInfoResponse(): SingleBetStakeHistoryEntity {
    return SingleBetStakeHistoryEntity(
        argument = argument,
        awayTeam = awayTeam.orEmpty(),
        homeTeam = homeTeam.orEmpty(),
        stakeTypeId = stakeTypeId,
        stakeName = stakeName.orEmpty(),
        stakeTypeName = stakeTypeName.orEmpty(),
        periodName = periodName.orEmpty(),
        pellaDexSelectionCount = pellaDexSelectionCount,
        stakeCode = stackCode.intOrZero(),
        eventCode = eventCode.orEmpty(),
        periodTypeId = periodTypeId.intOrZero()
    )
}
