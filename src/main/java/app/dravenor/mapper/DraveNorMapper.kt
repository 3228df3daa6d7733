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
import app.betting.model.CardType
import app.cashout.RuleTarget
import app.format.formatIsoDate
import app.util.doubleOrZero
import app.util.intOrZero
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
 * The lists are built on first use and then reused. A state must be in at most one of them.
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

fun toStatusGroup(draveNorResponse: DraveNorResponse): BetStatus {
    val betState = BetState.fromValue(draveNorResponse.betStatus)
    // Lost is checked before won, but the two lists share no state, so the order does not change
    // the result. Any state not in either list and not named below falls through to PENDING.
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
 * Only order status ids 1 and 2 count as open. Every other id, including 0, is closed for the
 * bet-plus check.
 */
fun isOrderOpen(draveNorResponse: DraveNorResponse): Boolean =
    draveNorResponse.orderStatusId == 1 || draveNorResponse.orderStatusId == 2

/**
 * Only gameType 6 counts as a mega bet.
 */
fun isMegaBet(draveNorResponse: DraveNorResponse): Boolean =
    draveNorResponse.gameType == 6

fun CurrentBet.toCurrentBetInfo(): BetEntity {
    return BetEntity(
        dateTime = betDate.formatIsoDate(),
        orderStakes = orderBetStakes.map {
            it.toOrderStake()
        }
    )
}

/**
 * A missing stake list maps to an empty list. The date and bet type default to empty strings.
 */
fun BetResponse.toBetInfo(): BetEntity {
    return BetEntity(
        totalOddsFinal = totalOdds,
        dateTime = betDate.orEmpty(),
        betType = betType.orEmpty(),
        serverBetType = serverBetType,
        orderStakes = orderBetStakes?.map {
            it.toBetStake()
        } ?: emptyList()
    )
}

fun AutoDraveNorResponse.toAutoBetEntity(): DraveNorEntity {
    // A missing dateTime becomes the time of mapping, so the order sorts as newest. A missing
    // single-stake info becomes a default entity rather than null.
    return DraveNorEntity(
        betType = this.betType,
        approvalStatus = ApprovalStatus.lookup.fromValue(status),
        betAmount = this.betAmount,
        stakesCount = this.stakeCount,
        orderId = this.orderNumber,
        dateTime = this.dateTime ?: Date(),
        orderType = this.type,
        singleBetStakeInfoResponse = this.singleBetStakeInfo?.toSingleStakeInfo() ?: SingleBetStakeHistoryEntity(),
        b_f_min = this.bFMin,
        b_f_max = this.bFMax,
        acceptedFactor = this.acceptedFactor,
        cancelReason = cancelReason
    )
}

/**
 * ruleTarget is Selected only when the button state is Selected. Every other state maps to Main.
 */
fun DraveNorResponse.toDraveNorEntity(
    cashOutButtonLoadingState: CashOutButtonLoadingState
): DraveNorEntity {
    val betState = BetState.fromValue(betStatus)
    val statusGroup = toStatusGroup(this)
    val betOldFactor = singleBetStakeInfoResponse?.betOldFactor.doubleOrZero()
    // A stakesCount of 0 is read as unset and replaced by the number of stake statuses. For
    // example, 0 with three stake statuses gives 3, and 0 with none gives 0.
    val betStakesCount = if (stakesCount == 0) stakeStatuses.size else stakesCount
    // canBetPlusWithCheque holds only when the server allows bet-plus, the cheque config is on,
    // the order is open and it is not a mega bet. A missing dateTime becomes the time of mapping.
    return DraveNorEntity(
        betType = betType,
        betStatus = betState,
        displayStatus = statusGroup,
        betAmount = betAmount,
        stakesCount = betStakesCount,
        betFactor = betFactor,
        betOldFactor = betOldFactor,
        orderId = orderNumber,
        dateTime = dateTime ?: Date(),
        winAmount = winAmount,
        winTax = winTax,
        partialCashOut = isPartialCashOut,
        cashOutAmount = cashOutAmount,
        possibleWinAmount = possibleWinAmount,
        orderType = orderType.orEmpty(),
        stakes = stakeStatuses.map {
            SelectionResult.fromValue(it)
        },
        singleBetStakeInfoResponse = singleBetStakeInfoResponse?.toSingleStakeInfoResponse()
            ?: SingleBetStakeHistoryEntity(),
        canBetPlusWithCheque = canBetPlus && Config.isChequeRedact && isOrderOpen(this) && !isMegaBet(this),
        betPlus = isBetPlus,
        gameType = gameType,
        jalveDorType = jalveDorWalletType,
        bonusTypeId = bonusTypeId,
        jackpotAmount = jackpotAmount,
        expressBonusFactor = expressBonusFactor,
        cashback = cashBackAmount,
        systemType = systemType,
        isPellaDexStake = isPellaDex,
        autoBet = isAutoBet,
        multiplyFactor = multiplyFactor,
        hasAutoCashOutRule = hasAutoCashOutRule,
        ruleTarget = if (cashOutButtonLoadingState == CashOutButtonLoadingState.Selected) RuleTarget.Selected else RuleTarget.Main,
        cashOutButtonLoadingState = cashOutButtonLoadingState,
        singleBetStakeCardType = CardType.fromCode(cardType = singleBetStakeInfoResponse?.cardType),
    )
}

fun AutoBetDetailResponse.toAutoBetDetail(): DraveNorItemDetailsEntity {
    // A missing current bet is replaced by a default BetEntity, so the details always hold one.
    val currentBetInfo = currentBet?.toCurrentBetInfo() ?: BetEntity()
    return DraveNorItemDetailsEntity(
        currentBet = currentBetInfo
    )
}

/**
 * Every nullable part of the response becomes an empty list or a default BetEntity, so the details
 * entity never holds a null bet or list.
 */
fun DraveNorItemDetailsResponse.toMineTia(): DraveNorItemDetailsEntity {
    return DraveNorItemDetailsEntity(
        cashOutHistory = cashOutHistoryResponse?.map {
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
 * OrderBetStake carries no scores, stake code or period type, so those are fixed at 0 rather than
 * left unset.
 */
fun OrderBetStake.toOrderStake(): BetStakeEntity {
    return BetStakeEntity(
        argument = argument,
        awayScore = 0,
        awayTeam = awayTeam,
        eventId = eventId,
        eventName = eventName,
        eventTime = eventDate,
        matchScores = setScore,
        stakeFactor = factor,
        homeScore = 0,
        homeTeam = homeTeam,
        stakeCode = 0,
        stakeTypeId = stakeTypeId,
        tournamentName = tournamentName,
        stakeName = stakeName,
        stakeTypeName = stakeTypeName,
        sportId = sportId,
        zalraVel = SelectionResult.fromValue(status),
        isLive = isLive,
        periodTypeId = 0
    )
}

fun BetStakeResponse.toBetStake(): BetStakeEntity {
    return BetStakeEntity(
        argument = argument,
        awayScore = awayScore,
        awayTeam = awayTeam,
        eventId = eventId,
        matchEventId = matchEventId,
        eventName = eventsText,
        eventTime = eventDate,
        matchPeriodScore = scoreInfo,
        matchScores = currentScore,
        stakeFactor = factor,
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
        zalraVel = SelectionResult.fromValue(status),
        isTelvaVia = hasTelvaVia,
        hasGoalAhead = hasGoalAhead,
        isLive = isLive,
        isAdded = isAdded,
        isDeleted = isDeleted,
        periodName = periodName.orEmpty(),
        pellaDexStakes = pellaDexStakes,
        participatedInTelvaVia = participatedInTelvaVia,
        cardType = CardType.fromCode(cardType = cardType),
        periodTypeId = periodTypeId.intOrZero()
    )
}

fun CashOutHistoryResponse.toCashOutHistory(): CashOutHistoryEntity {
    return CashOutHistoryEntity(
        historyDateTime = cashOutDate.orEmpty(),
        remainingOrderAmount = remainingOrderAmount,
        cashOutAmount = usedAmount,
        usedAmount = cashOutAmount.doubleOrZero()
    )
}

fun DraveNorItemDetailsEntity.toChatSharePayload(
    betCount: Int,
    orderId: Long,
    orderTypeCode: Int
): ChatShareBetPayload {
    val orderType = ChatShareBetType.getLabelFromCode(orderTypeCode)
    val totalCoefficient = this.currentBet.totalOddsFinal
    val betTime = this.currentBet.dateTime
    // Positions are 1-based. Builder stakes inside a selection are numbered from 1 again, apart
    // from the outer list. The outer zalraVel is sent as the enum ordinal, so reordering
    // SelectionResult changes the value shared in chat.
    val items = this.currentBet.orderStakes.mapIndexed { index, it ->
        BetItem(
            argument = it.argument?.toString(),
            eventId = it.eventId.toString(),
            eventName = it.eventName,
            position = index + 1,
            sportId = it.sportId,
            stakeFactor = it.stakeFactor,
            stakeId = it.stakeTypeId.toString(),
            stakeName = it.stakeName,
            zalraVel = it.zalraVel.ordinal,
            stakeTypeName = it.stakeTypeName,
            championshipName = it.championshipName,
            pellaDexStakes = it.pellaDexStakes?.mapIndexed { index, item ->
                BetItem(
                    argument = item.argument?.toString(),
                    eventId = item.eventId.toString(),
                    eventName = item.stakeName,
                    position = index + 1,
                    sportId = item.sportId,
                    stakeFactor = item.pellaDexFactor,
                    stakeId = item.stakeTypeId.toString(),
                    stakeName = item.stakeName,
                    zalraVel = item.zalraVel,
                    stakeTypeName = item.stakeTypeName,
                    championshipName = item.periodName
                )
            }
        )
    }
    // The payload always holds exactly one BetDataItem, whatever betCount says.
    return ChatShareBetPayload(
        body = Body(
            betData = listOf(
                BetDataItem(
                    totalCoefficient = totalCoefficient,
                    betItems = items,
                    orderType = orderType,
                    betTime = betTime,
                    orderId = orderId.toString(),
                    betCount = betCount
                )
            )
        )
    )
}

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
 * The response field stackCode feeds stakeCode. Missing numeric codes become 0 and missing texts
 * become empty strings.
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
        periodTypeId = periodTypeId.intOrZero()
    )
}
