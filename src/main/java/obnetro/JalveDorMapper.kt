/*
 * Converts betting data from announcements, promotion cards, booked coupons, offer markets, socket
 * stakes and bonus rules into JalveDorItem rows, and converts those rows back into Bet, AutoBet,
 * Stake and booking payloads. It also builds the preview models shown after a bet is placed.
 * Tournament and match lookups go through the SocketDataManager singleton, and Config,
 * BuildConfigApp and the translation prefs are read directly. Bet-builder parent rows get a random
 * negative stakeId and keep their real selections in pellaDexItems; toBet, toAutoBet and
 * toBookStakePayload take abs of the id before it leaves. Stake.toJalveDorItemWithMatch and
 * JalveDorItem.toStake swap matchId and parentMatchId in opposite directions, so a round trip
 * restores both.
 */
package obnetro

import app.dravenor.model.BetState
import app.dravenor.model.BetStatus
import app.betting.NewTalsaVoMatch
import com.selvetia.app.model.rest.data.response.home.TalsaVoMatch
import app.betting.model.BetType2
import app.jalvedor.balance.BalanceType
import app.jalvedor.preview.JalveDorStakeKind
import app.promotions.GarneBexCardEntity
import app.util4.orZero
import app.util4.parseDateToMillis
import app.util4.parseLocalDateToMillis
import app.util4.fillPlaceholders
import app.util4.formatOptionalDecimals
import app.util4.productOf
import com.selvetia.app.application.betslipnew.datamodels.AutoBet
import com.selvetia.app.application.betslipnew.datamodels.Bet
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewModel
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewStake
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.request.obrovik.BookStakeItemPayload
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusRule
import com.selvetia.app.model.rest.data.response.bet.bonus.TalsaVoOfTheDay
import com.selvetia.app.model.rest.data.response.bet.bonus.NewBettingRule
import com.selvetia.app.model.rest.data.response.bet.bonus.NewBonusRuleItem
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import com.selvetia.app.model.rest.data.response.bet.bonus.Rule
import com.selvetia.app.model.rest.data.response.dravenor.PellaDexStakesResponse
import com.selvetia.app.model.rest.data.response.obroVik.BookedStakeResponse
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Calendar
import kotlin.math.abs
import kotlin.random.Random

/**
 * Builds a bet-builder parent row from an announcement card. It returns null unless the card item,
 * its cardStakes list and a first stake all exist. The parent carries the card's boosted factor
 * and old factor, and the league is looked up from the first stake's eventId. Each card stake
 * becomes one child in pellaDexItems, and both pellaDexGuId and cardId hold the card's cardId.
 */
fun Announce.announceToJalveDorItem(): JalveDorItem? {
    val cardItem = this.cardItem ?: return null
    val cardStakes = cardItem.cardStakes ?: return null
    val stake = cardStakes.firstOrNull() ?: return null
    val eventId = this.eventId.orZero()
    val eventName = match?.homeCompetitorName.orEmpty()
    val nameOfTournament = match?.awayCompetitorName.orEmpty()
    return JalveDorItem(
        // bet builder items get a random negative stake id
        stakeId = Random.nextLong(Long.MIN_VALUE, 0L),
        matchId = eventId,
        parentMatchId = this.cardItem?.parentEventId.orZero(),
        sportId = sportId,
        startDate = parseDateToMillis(startDate).orZero(),
        factor = this.cardItem?.boostedFactor.orZero(),
        oldFactor = this.cardItem?.oldFactor.orZero(),
        homeTeamName = eventName,
        awayTeamName = nameOfTournament,
        leagueName = SocketDataManager.getInstance().getTournamentByItemId(stake.eventId)?.name,
        isLive = match?.isLiveNow == true,
        periodName = "",
        stakeName = "",
        stakeTypeName = "",
        showOldFactor = true,
        isBetActive = true,
        pellaDexItems = this.cardItem?.cardStakes?.map {
            // Each child keeps its server stake id and its own eventId, or 0 when that is null. No
            // factor is passed, so the combined odds sit only on the parent row.
            JalveDorItem(
                stakeId = it.id,
                matchId = it.eventId.orZero(),
                parentMatchId = this.cardItem?.parentEventId.orZero(),
                sportId = sportId,
                startDate = parseDateToMillis(startDate).orZero(),
                homeTeamName = match?.homeCompetitorName.orEmpty(),
                awayTeamName = match?.awayCompetitorName.orEmpty(),
                stakeTypeId = it.stakeTypeId,
                periodName = it.periodName,
                stakeName = it.name,
                stakeTypeName = it.stakeTypeName,
                argument = it.argument,
                isBetActive = true,
                showOldFactor = true,
                cardType = BetType2.fromCode(this.cardItem?.cardType),
                cardId = this.cardItem?.cardId,
                isSuperBoost = this.cardItem?.isSuperBoost == true
            )
        }?.toMutableList() ?: ArrayList(),
        pellaDexGuId = this.cardItem?.cardId,
        boostedPercent = this.cardItem?.boostPercent.orZero(),
        cardId = this.cardItem?.cardId,
        cardType = BetType2.fromCode(this.cardItem?.cardType),
        isSuperBoost = this.cardItem?.isSuperBoost == true
    )
}

/**
 * Single-selection variant of announceToJalveDorItem. It keeps only the first card stake under its
 * real server id, with no children, so the result is an ordinary stake row priced at the card's
 * boosted factor. It returns null when the card item or its stakes are missing.
 */
fun Announce.announceToSingleJalveDorItem(): JalveDorItem? {
    val cardItem = this.cardItem ?: return null
    val stake = cardItem.cardStakes?.firstOrNull() ?: return null
    return JalveDorItem(
        stakeId = stake.id,
        matchId = stake.eventId,
        parentMatchId = this.cardItem?.parentEventId.orZero(),
        sportId = sportId,
        startDate = parseDateToMillis(startDate).orZero(),
        factor = this.cardItem?.boostedFactor.orZero(),
        oldFactor = this.cardItem?.oldFactor.orZero(),
        homeTeamName = match?.homeCompetitorName.orEmpty(),
        awayTeamName = match?.awayCompetitorName.orEmpty(),
        leagueName = SocketDataManager.getInstance().getTournamentByItemId(stake.eventId)?.name,
        isLive = match?.isLiveNow == true,
        stakeTypeId = stake.stakeTypeId,
        showOldFactor = true,
        isBetActive = true,
        periodName = stake.periodName,
        stakeName = stake.name,
        argument = stake.argument,
        stakeTypeName = stake.stakeTypeName,
        boostedPercent = this.cardItem?.boostPercent.orZero(),
        cardId = this.cardItem?.cardId,
        cardType = BetType2.fromCode(this.cardItem?.cardType),
        isSuperBoost = this.cardItem?.isSuperBoost == true
    )
}

/**
 * Builds the default TalsaVoOfTheDay bonus rule. The odd is the minimum factor, and the same odd
 * is formatted into the translated name template. A null selectedMarkets means no market filter is
 * attached.
 */
fun TalsaVoOfTheDay.talsaVoOfTheDayToBonusRuleItem(): NewBonusRuleItem {
    return NewBonusRuleItem(
        type = NewSportBonusType.TalsaVoOfTheDay,
        isDefault = true,
        bonusName = TranslationsPrefService.sportTranslations.jalveDorTalsaVoOfTheDay.fillPlaceholders(
            odd.formatOptionalDecimals()
        ),
        minFactor = odd,
        selectedMarkets = null
    )
}


/**
 * Maps one bet-builder selection from a stake response into a child row, used by
 * bookedStakeToJalveDorItem. The league lookup uses parentEventId when it is positive and the
 * event's own id otherwise. No factor, sport or start date is passed.
 */
fun PellaDexStakesResponse.pellaDexStakeToJalveDorItem(): JalveDorItem {
    return JalveDorItem(
        stakeId = stakeId,
        matchId = eventId.toInt(),
        parentMatchId = parentEventId,
        stakeTypeId = stakeTypeId,
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (parentEventId > 0) parentEventId else eventId.toInt()
            )?.name,
        stakeTypeName = stakeTypeName.orEmpty(),
        periodName = periodName.orEmpty(),
        stakeName = stakeName,
        argument = argument,
        isLive = isLive,
        stakeCode = stakeCode,
    )
}

/**
 * Maps a booked coupon stake into a row. Nested selections are converted through
 * pellaDexStakeToJalveDorItem, and a null list becomes an empty one. The row is active unless
 * deleted is exactly true, the argument is converted to Double, and guid is stored as given in
 * startDate.
 */
fun BookedStakeResponse.bookedStakeToJalveDorItem(
    guid: Long
): JalveDorItem {
    // For a booked bet-builder coupon, the parent row gets a random id in [Long.MIN_VALUE, 0), so
    // it is always negative and the real stakes are kept in pellaDexItems. A plain booked stake
    // keeps its server id, or 0 when that id is null. The elvis binds inside the first branch
    // only.
    val stakeId =
        if (pellaDexStakes.isNullOrEmpty()) this.stakeId
            ?: 0L else Random.nextLong(Long.MIN_VALUE, 0L)
    val factor = this.factor

    // A missing or zero parentEventId becomes -1. For example, null or 0 gives -1 and 42 stays 42.
    // A null eventId gives matchId 0, and a null factor gives 0.0.
    return JalveDorItem(
        stakeId = stakeId,
        matchId = eventId ?: 0,
        parentMatchId = if (parentEventId.orZero() == 0) -1 else parentEventId.orZero(),
        sportId = sportId.orZero(),
        homeTeamScore = homeScore?.toString().orEmpty(),
        awayTeamScore = awayScore?.toString().orEmpty(),
        homeTeamName = homeTeam.orEmpty(),
        awayTeamName = awayTeam.orEmpty(),
        leagueName = tournamentName,
        isLive = matchIsLive == true,
        argument = argument?.toDouble(),
        stakeTypeId = stakeTypeId ?: 0,
        pellaDexItems = pellaDexStakes?.map { stake ->
            stake.pellaDexStakeToJalveDorItem()
        }?.toMutableList() ?: ArrayList(),
        stakeTypeName = stakeTypeName ?: "",
        isBetActive = (deleted != true),
        factor = factor ?: .0,
        comments = "",
        periodName = periodName ?: "",
        stakeName = stakeName ?: "",
        isMarginStake = false,
        startDate = guid

    )
}

/**
 * Copies an offer-market response field by field. The row is always marked active, not a margin
 * stake and not editable, with empty comments.
 */
fun GetOfferMarketsResponse.offerMarketToJalveDorItem(): JalveDorItem {
    return JalveDorItem(
        stakeId = stakeId,
        matchId = matchId,
        isLive = isLive,
        parentMatchId = parentMatchId,
        sportId = sportId,
        homeTeamScore = homeTeamScore,
        awayTeamScore = awayTeamScore,
        homeTeamName = homeTeamName,
        awayTeamName = awayTeamName,
        argument = argument,
        stakeTypeId = stakeTypeId,
        stakeTypeName = stakeTypeName,
        comments = "",
        isBetActive = true,
        stakeName = stakeName,
        startDate = startDate,
        periodName = periodName,
        factor = factor,
        showOldFactor = true,
        isMarginStake = false,
        isEditable = false
    )
}

/**
 * Returns null when the stake list is null or empty; otherwise it maps only the first stake. The
 * league lookup prefers prentMatchId when it is positive and falls back to the match id. A null
 * startDate becomes 0.
 */
fun TalsaVoMatch.eventBetToJalveDorItem(): JalveDorItem? {
    val stake = this.stake?.firstOrNull() ?: return null
    return JalveDorItem(
        stakeId = stake.stakeId,
        factor = stake.odd,
        showOldFactor = true,
        matchId = id,
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (prentMatchId > 0) prentMatchId else id
            )?.name,
        sportId = sportId,
        parentMatchId = prentMatchId,
        stakeTypeId = stake.stakeTypeId,
        periodName = periodName,
        stakeName = stake.stakeName,
        argument = stake.argument,
        stakeTypeName = stake.stakeTypeName,
        homeTeamName = homeTeamName,
        awayTeamName = awayTeamName,
        isLive = isLive,
        isBetActive = isBetActive,
        startDate = startDate.orZero()
    )
}

/**
 * The same mapping for a multi-bet-of-the-day match: null when it has no stakes, else its first
 * stake.
 */
fun NewTalsaVoMatch.eventBetToJalveDorItem(): JalveDorItem? {
    // The stake list here is read without a null check, so only an empty list makes the function
    // return null.
    val stake = this.stake.firstOrNull() ?: return null
    return JalveDorItem(
        stakeId = stake.id,
        factor = stake.odd,
        showOldFactor = true,
        matchId = id,
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (prentMatchId > 0) prentMatchId else id
            )?.name,
        sportId = sportId,
        parentMatchId = prentMatchId,
        stakeTypeId = stake.stakeTypeId,
        periodName = periodName,
        stakeName = stake.name,
        argument = stake.argument,
        stakeTypeName = stake.stakeTypeName,
        homeTeamName = homeTeamName,
        awayTeamName = awayTeamName,
        isLive = isLive,
        isBetActive = betActive,
        startDate = startDate
    )
}

/**
 * Builds a bet-builder parent from a promotion card, with one child per card stake. oldFactor is
 * zeroed when it equals betFactor. For example, betFactor 2.5 with oldFactor 2.5 gives 0.0,
 * oldFactor 3.0 stays 3.0, and a null oldFactor is not equal to betFactor, so orZero turns it into
 * 0.0.
 */
fun GarneBexCardEntity.promotionStakeToJalveDorItem(): JalveDorItem {
    return JalveDorItem(
        // bet builder items get a random negative stake id
        stakeId = Random.nextLong(Long.MIN_VALUE, 0L),
        factor = betFactor,
        oldFactor = if (oldFactor == betFactor) 0.0 else oldFactor.orZero(),
        showOldFactor = true,
        matchId = eventId.orZero(),
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (parentMatchId > 0) parentMatchId else eventId.orZero()
            )?.name,
        sportId = sportId,
        parentMatchId = parentMatchId,
        periodName = "",
        stakeName = "",
        stakeTypeName = "",
        homeTeamName = eventName,
        awayTeamName = eventSportName,
        isLive = isSuperTip,
        isBetActive = true,
        startDate = parseLocalDateToMillis(date).orZero(),
        pellaDexItems = stakes.map {
            // Every child gets the fixed factor and oldFactor 1.001. Its parentMatchId is 0 when
            // the child's event is the card's own event, and the card's eventId otherwise. For
            // example, card event 10 with child event 10 gives 0, and child event 11 gives 10.
            JalveDorItem(
                stakeId = it.id,
                factor = 1.001,
                matchId = it.eventId,
                parentMatchId = if (it.eventId == eventId) 0 else eventId.orZero(),
                sportId = sportId,
                isBetActive = true,
                periodName = it.periodName,
                stakeName = it.name,
                startDate = parseDateToMillis(date).orZero(),
                argument = it.argument,
                stakeTypeId = it.stakeTypeId,
                stakeTypeName = it.stakeTypeName,
                showOldFactor = true,
                oldFactor = 1.001,
                homeTeamName = eventName,
                awayTeamName = eventSportName,
                isLive = isSuperTip,
                cardType = BetType2.fromCode(cardType),
                boostedPercent = boostedPercent,
                isSuperBoost = isTortaTra
            )
        }.toMutableList(),
        pellaDexGuId = id,
        cardId = id,
        boostedPercent = boostedPercent,
        cardType = BetType2.fromCode(cardType),
        isSuperBoost = isTortaTra
    )
}

/**
 * Single-selection variant of promotionStakeToJalveDorItem. It returns null when the card has no
 * stakes and otherwise maps the first stake under its real id. matchId comes from that stake,
 * while the league lookup uses the card's parentMatchId or the card's eventId.
 */
fun GarneBexCardEntity.single_promotionStakeToJalveDorItem(): JalveDorItem? {
    val stake = stakes.firstOrNull() ?: return null
    return JalveDorItem(
        stakeId = stake.id,
        factor = betFactor,
        oldFactor = if (oldFactor == betFactor) 0.0 else oldFactor.orZero(),
        showOldFactor = true,
        matchId = stake.eventId.orZero(),
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (parentMatchId > 0) parentMatchId else eventId.orZero()
            )?.name,
        sportId = sportId,
        parentMatchId = parentMatchId,
        stakeTypeId = stake.stakeTypeId,
        periodName = stake.periodName,
        stakeName = stake.name,
        argument = stake.argument,
        stakeTypeName = stake.stakeTypeName,
        homeTeamName = eventName,
        awayTeamName = eventSportName,
        isLive = isSuperTip,
        isBetActive = true,
        startDate = parseLocalDateToMillis(date).orZero(),
        cardId = id,
        boostedPercent = boostedPercent,
        cardType = BetType2.fromCode(cardType),
        isSuperBoost = isTortaTra
    )
}

/**
 * Converts a row into the Bet sent for placement. abs turns a random negative bet-builder id into
 * a positive one, so -123 becomes 123, and isLive is encoded as 1 or 0.
 */
fun JalveDorItem.toBet(): Bet {
    val bet = Bet(
        factor,
        matchId,
        abs(stakeId),
        null,
        if (isLive) 1 else 0,
        amount,
        0L,
        isMarginStake,
        cardId = cardId
    )
    // pellaDexGuId is not a constructor argument, so it is set on the built Bet afterwards.
    bet.pellaDexGuId = pellaDexGuId
    return bet
}

/**
 * Auto-bet form of a row. The id goes through abs as in toBet, and the margin-stake flag is sent
 * as isDuplicate.
 */
fun JalveDorItem.toAutoBet(): AutoBet {
    return AutoBet(
        eventId = matchId,
        id = abs(stakeId),
        isLive = isLive,
        isDuplicate = isMarginStake
    )
}

/**
 * Maps a socket stake into a row, taking match details from the optional MatchDataTransfer. A null
 * matchItem gives sport 0, empty names and scores, and start date 0. showOldFactor follows the
 * stake's isActive flag. stakeCode comes from stakeOrderingId, the margin flag from
 * isMargiStakeOdd, and eventOrderTypeId passes through unchanged.
 */
fun Stake.toJalveDorItem(
    matchItem: MatchDataTransfer?,
    eventOrderTypeId: Int? = null
): JalveDorItem {
    return JalveDorItem(
        stakeId = id,
        matchId = matchId,
        parentMatchId = parentMatchId,
        sportId = matchItem?.sportId ?: 0,
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (parentMatchId > 0) parentMatchId else matchId
            )?.name,
        homeTeamScore = matchItem?.homeTeamScore.orEmpty(),
        awayTeamScore = matchItem?.awayTeamScore.orEmpty(),
        homeTeamName = matchItem?.homeTeamName.orEmpty(),
        awayTeamName = matchItem?.awayTeamName.orEmpty(),
        stakeTypeId = stakeTypeId,
        isLive = isLive,
        argument = argument?.toDouble(),
        factor = factor,
        comments = "",
        showOldFactor = isActive,
        startDate = matchItem?.startDate.orZero(),
        stakeTypeName = stakeTypeName,
        periodName = periodName.orEmpty(),
        stakeName = name.orEmpty(),
        isMarginStake = isMargiStakeOdd,
        stakeCode = stakeOrderingId,
        eventOrderTypeId = eventOrderTypeId
    )
}

/**
 * Maps a socket stake with a full Match and swaps the ids when they differ. For example, a stake
 * with matchId 5 and parentMatchId 9 yields a row with matchId 9 and parentMatchId 5, and 7/7
 * stays 7/7. toStake reverses this. The margin badge follows BuildConfigApp.isProjectX, and
 * isMarginStake is not passed.
 */
fun Stake.toJalveDorItemWithMatch(
    matchItem: Match?
): JalveDorItem {
    return JalveDorItem(
        stakeId = id,
        matchId = if (parentMatchId == matchId) matchId else parentMatchId,
        parentMatchId = matchId,
        sportId = matchItem?.sportId ?: 0,
        leagueName = SocketDataManager.getInstance()
            .getTournamentByItemId(
                if (parentMatchId > 0) parentMatchId else matchId
            )?.name,
        homeTeamScore = matchItem?.homeTeamScore.orEmpty(),
        awayTeamScore = matchItem?.awayTeamScore.orEmpty(),
        homeTeamName = matchItem?.homeCompetitorName.orEmpty(),
        awayTeamName = matchItem?.awayCompetitorName.orEmpty(),
        stakeTypeId = stakeTypeId,
        isLive = isLive,
        argument = argument?.toDouble(),
        factor = factor,
        comments = "",
        showOldFactor = isActive,
        startDate = matchItem?.startDate.orZero(),
        stakeTypeName = stakeTypeName,
        periodName = periodName.orEmpty(),
        stakeName = name.orEmpty(),
        isMarginBadgeEnabled = BuildConfigApp.isProjectX
    )
}

/**
 * Copies one bonus rule step into a betting rule; only the count field is renamed, from oddsCount
 * to oddCount.
 */
fun Rule.ruleToBettingRule(): NewBettingRule {
    return NewBettingRule(
        oddCount = oddsCount,
        oddNextCount = oddNextCount,
        oddFactor = oddFactor,
        oddIncorrectMax = oddIncorrectMax
    )
}

/**
 * Converts a server bonus rule into an item. The type comes from NewSportBonusType.getValue(id),
 * and the same type is looked up in bonusTypeIds for betTypeId, giving 0 when the type has no
 * entry. Null rules become an empty list.
 */
fun BonusRule.toItem(): NewBonusRuleItem {
    return NewBonusRuleItem(
        minBetSum = minBetSum,
        minBetStakeCount = minBetStakeCount,
        type = NewSportBonusType.getValue(id),
        isDefault = isDefault,
        tournamentIds = tournamentIds,
        rulesData = rules?.map { it.ruleToBettingRule() }?.toMutableList() ?: ArrayList(),
        minFactor = minFactor,
        maxFactor = maxFactor,
        betTypeId = bonusTypeIds[NewSportBonusType.getValue(id)] ?: 0,
        selectedMarkets = selectedMarkets,
        marketsObjectTypeId = marketsObjectTypeId,
        marketIsIncluded = marketIsIncluded
    )
}

/**
 * Table from bonus type to the numeric bet type id. Being private at file level, it is read only
 * by toItem.
 */
private val bonusTypeIds = mapOf(
    NewSportBonusType.ExpressBonus to 1,
    NewSportBonusType.CashBackUltra to 2,
    NewSportBonusType.Accumulator to 3,
    NewSportBonusType.CashBack to 4,
    NewSportBonusType.CashOut to 5,
    NewSportBonusType.ExpressLottery to 6,
    NewSportBonusType.TalsaVoOfTheDay to 7,
    NewSportBonusType.TalsaVoOfTheDay to 8,
    NewSportBonusType.None to 9
)

/**
 * Returns the promotion info for one stake row, or null. Null is returned when the item or data is
 * null, the item is a margin stake, the promotion value is absent, or the tournament or match for
 * the item's main match id is unknown to SocketDataManager. Otherwise it queries by tournament,
 * stake type, match, competitors, live state, sport and amount, and then falls back to a
 * player-wide check.
 */
fun buildPromotionInfo(
    item: JalveDorItem?,
    data: TelvaViaData?,
    betAmount: Double?
): PromotionInfoItem? {
    if (item == null || item.isMarginStake || data == null) {
        return null
    }
    val marketsMatch = data.promotionInfoItem?.value ?: return null
    val socketDataManager = SocketDataManager.getInstance()
    // The tournament and match are resolved through getMainMatchId, while the promotion query
    // below receives item.matchId.
    val tournamentById = socketDataManager.getTournamentByItemId(item.getMainMatchId()) ?: return null
    val tournamentId = tournamentById.id
    val match = socketDataManager.getMatchById(item.getMainMatchId()) ?: return null
    val promotionInfoItem = marketsMatch.getPromotionInfoItem(
        tournamentId = tournamentId,
        stakeType = item.stakeTypeId,
        matchId = item.matchId,
        homeCompetitorId = match.homeTeamCompetitorId,
        awayCompetitorId = match.awayTeamCompetitorId,
        isLive = item.isLive,
        sportID = item.sportId,
        betAmount = betAmount
    )
    // The fallback runs only when the first lookup found no telvaVia, so a value already found is
    // never replaced. A null periodTypeId is passed as 0.
    if (promotionInfoItem.telvaVia == null) {
        val periodTypeId = item.periodTypeId
        val stakeCode = item.stakeCode
        val telvaVia = marketsMatch.isTelvaViaEnabledForPlayers(
            tournamentId = tournamentId,
            periodId = periodTypeId ?: 0,
            liveNow = item.isLive,
            singleStakeCode = stakeCode,
            betAmount = betAmount
        )
        if (telvaVia != null) {
            promotionInfoItem.telvaVia = telvaVia
        }
    }
    // The item is kept when at least one of telvaVia and goalsAhead is set. With both null the
    // function returns null, even though the lookup produced an object.
    return if (promotionInfoItem.telvaVia == null && promotionInfoItem.goalsAhead == null) null else promotionInfoItem
}

/**
 * Rebuilds a socket Stake from a row. Unlike toBet, stakeId is copied without abs, so a
 * bet-builder parent keeps its negative id.
 */
fun JalveDorItem.toStake(): Stake {
    return Stake().apply {
        id = stakeId
        // Swaps the two ids when they differ, mirroring toJalveDorItemWithMatch. For example,
        // matchId 5 with parent 9 becomes matchId 9 with parentMatchId 5, and equal ids stay as
        // they are.
        matchId = if (this@toStake.parentMatchId == this@toStake.matchId) {
            this@toStake.matchId
        } else {
            this@toStake.parentMatchId
        }
        parentMatchId = this@toStake.matchId
        isLive = this@toStake.isLive
        stakeTypeId = this@toStake.stakeTypeId
        factor = this@toStake.factor
        stakeTypeName = this@toStake.stakeTypeName
        pellaDexGuId = this@toStake.pellaDexGuId
        // argument is narrowed from Double to Float, and null stays null.
        argument = this@toStake.argument?.toFloat()
        stakeCode = this@toStake.stakeCode
        this.periodName = this@toStake.periodName
        this.name = this@toStake.stakeName
    }
}

/**
 * Builds preview models. A request with betType 1 produces one Single model per item whose amount
 * is nonzero, each holding a stake row and a WIN_INFO row. Any other request, including a null
 * one, produces one model holding every item plus a single WIN_INFO row.
 */
fun betPreview(
    jalveDorItems: List<JalveDorItem>,
    request: BetRequest? = null,
    betResponse: PlaceBetResponseNew? = null,
    systemVariants: Int? = null,
    isEditableBet: Boolean = false,
    telvaviaList: TelvaViaData? = null,
): List<BetPreviewModel> = mutableListOf<BetPreviewModel>().apply {
    if (request != null && request.betType == 1) {
        // single bets: one preview model per stake with an amount
        jalveDorItems.filter { it.amount.orZero() != 0.0 }.forEachIndexed { index, item ->
            val updatedStake = betResponse?.updatedStakes?.find { it.stakeID == item.stakeId }

            val stake = BetPreviewStake(
                stakeId = item.stakeId.orZero(),
                matchId = item.matchId,
                factor = updatedStake?.factor ?: item.factor,
                oldFactor = item.oldFactor.orZero(),
                sportId = item.sportId.orZero(),
                homeTeamScore = item.homeTeamScore,
                awayTeamScore = item.awayTeamScore,
                homeTeamName = item.homeTeamName,
                awayTeamName = item.awayTeamName,
                leagueName = item.leagueName,
                marketName = item.getStakeTypeFullName(false),
                isLive = item.isLive,
                startDate = item.startDate.orZero(),
                viewType = if (item.pellaDexItems.isEmpty()) {
                    JalveDorStakeKind.STAKE
                } else {
                    JalveDorStakeKind.BET_BUILDER
                },
                isSuperBoost = item.isSuperBoost,
                pellaDex = item.pellaDexItems,
                isTournament = isEditableBet,
                cardId = item.cardId,
                cardType = item.cardType ?: BetType2.NONE,
                promotionInfoItem = buildPromotionInfo(
                    item = item,
                    data = telvaviaList,
                    betAmount = request.betAmount
                )
            )
            // Possible win prefers the server's maxWinAmount and otherwise uses factor times
            // amount. For example, a null or 0 response value with factor 2.5 and amount 10 gives
            // 25.0. The negated comparison also sends NaN to the fallback.
            var possWin = updatedStake?.maxWinAmount ?: 0.0
            if (!(possWin > 0.0)) {
                possWin = item.factor.orZero() * item.amount.orZero()
            }
            add(
                BetPreviewModel(
                    betType = JalveDorBetType.Single,
                    betCouponType = betResponse?.couponBetModes ?: 1,
                    betPreviewStake = mutableListOf(
                        stake,
                        BetPreviewStake(
                            factor = item.factor.orZero(),
                            oldFactor = item.oldFactor.orZero(),
                            amount = item.amount.orZero(),
                            viewType = JalveDorStakeKind.WIN_INFO,
                            possWin = possWin,
                            betType = request.betType,
                            systemVariants = systemVariants,
                            bonusType = request.bonusType,
                            bonusFactor = request.bonusFactor.orZero(),
                            bonusShowFactorList = request.bonusInfoForShareList,
                            isTournament = isEditableBet,
                            walletType = BalanceType.fromCode(request.betWalletType),
                            winMultipliedFactor = if (index == 0) {
                                betResponse?.winMultipliedFactor
                            } else {
                                0.0
                            }
                        )
                    ),
                    orderNumber = betResponse?.orderNumber
                )
            )
        }
    } else {
        // The combined branch keeps every item regardless of its amount and shows each item's own
        // factor, without the server's repriced values.
        val listStakes = mutableListOf<BetPreviewStake>()
        jalveDorItems.forEach { item ->
            listStakes.add(
                BetPreviewStake(
                    stakeId = item.stakeId.orZero(),
                    matchId = item.matchId,
                    factor = item.factor,
                    oldFactor = item.oldFactor.orZero(),
                    sportId = item.sportId.orZero(),
                    homeTeamScore = item.homeTeamScore,
                    awayTeamScore = item.awayTeamScore,
                    homeTeamName = item.homeTeamName,
                    awayTeamName = item.awayTeamName,
                    leagueName = item.leagueName,
                    marketName = item.getStakeTypeFullName(false),
                    isLive = item.isLive,
                    startDate = item.startDate.orZero(),
                    viewType = if (item.pellaDexItems.isEmpty()) JalveDorStakeKind.STAKE else JalveDorStakeKind.BET_BUILDER,
                    isSuperBoost = item.isSuperBoost,
                    pellaDex = item.pellaDexItems,
                    isTournament = isEditableBet,
                    cardId = item.cardId,
                    cardType = item.cardType ?: BetType2.NONE,
                    promotionInfoItem = buildPromotionInfo(
                        item = item,
                        data = telvaviaList,
                        betAmount = request?.betAmount
                    )
                )
            )
        }

        // total odd of all stakes, capped by the configured maximum when set
        val totalOdd = jalveDorItems.productOf { it.factor }.let {
            // Example: factors 2.0, 3.0 and 5.0 give 30.0. With a configured maximum of 20 the
            // total becomes 20.0, and a maximum of 0 or less applies no cap.
            if (Config.talsaVoMaxTotalOdd > 0 &&
                it > Config.talsaVoMaxTotalOdd
            ) {
                Config.talsaVoMaxTotalOdd.toDouble()
            } else it
        }

        listStakes.add(
            BetPreviewStake(
                amount = request?.betAmount.orZero(),
                viewType = JalveDorStakeKind.WIN_INFO,
                totalOdd = totalOdd,
                possWin = betResponse?.maxWinAmount,
                betType = request?.betType ?: 1,
                systemVariants = systemVariants,
                bonusType = request?.bonusType ?: 0,
                bonusFactor = request?.bonusFactor.orZero(),
                bonusShowFactorList = request?.bonusInfoForShareList,
                isTournament = isEditableBet,
                walletType = BalanceType.fromCode(request?.betWalletType),
                winMultipliedFactor = betResponse?.winMultipliedFactor
            )
        )

        add(
            BetPreviewModel(
                betType = JalveDorBetType.convertServerToJalveDorType(request?.betType),
                betCouponType = betResponse?.couponBetModes ?: 1,
                betPreviewStake = listStakes,
                orderNumber = betResponse?.orderNumber
            )
        )
    }
}

/**
 * Builds share data from the first entry of betPreviewStake; an empty list makes first() throw
 * NoSuchElementException. The bet date is the current time, both statuses are fixed to pending,
 * and possibleWin is the raw toString, so 25.0 becomes "25.0".
 */
fun BetPreviewModel.getJalveDorSummaryItem(): JalveDorShareBetData {
    val firstStake = betPreviewStake.first()
    return JalveDorShareBetData(
        betDate = Calendar.getInstance().time,
        orderNumber = orderNumber,
        systemVariant = firstStake.systemVariants,
        combinedStatus = BetStatus.PENDING,
        betStatus = BetState.Pending,
        possibleWin = firstStake.possWin?.toString().orEmpty(),
        totalOdd = BalanceFormatter.formatBalance(firstStake.totalOdd),
        betAmount = firstStake.amount,
        betTypeText = JalveDorBetType.convertServerToJalveDorType(firstStake.betType).name,
        betType = firstStake.betType,
        bonusType = firstStake.bonusType,
        bonusFactor = firstStake.bonusFactor,
        shareBonusList = firstStake.bonusShowFactorList ?: listOf(),
        isTournament = firstStake.isTournament,
        walletType = firstStake.walletType,
        cardId = firstStake.cardId,
        cardType = firstStake.cardType,
        winMultipliedFactor = firstStake.winMultipliedFactor,
        isSuperBoost = firstStake.isSuperBoost
    )
}

/**
 * Flattens a socket Match into the MatchDataTransfer read by Stake.toJalveDorItem, turning null
 * strings into empty ones and a null start date into 0.
 */
fun Match.toDataTransfer(): MatchDataTransfer {
    return MatchDataTransfer(
        sportId = sportId,
        homeTeamScore = homeTeamScore ?: "",
        awayTeamScore = awayTeamScore ?: "",
        homeTeamName = homeCompetitorName ?: "",
        awayTeamName = awayCompetitorName ?: "",
        matchComment = comments ?: "",
        startDate = startDate.orZero(),
    )
}

/**
 * Builds a booking payload item. The stake id goes through abs as in toBet, promoId is 2 for a
 * margin stake and 0 otherwise, and eventOrderTypeId is sent as pellaDexId.
 */
fun ShareBetStakeItem.toBookStakePayload(eventOrderTypeId: Int?): BookStakeItemPayload {
    return BookStakeItemPayload(
        stakeId = abs(stakeId),
        promoId = if (isMarginStake) 2L else 0L,
        eventId = matchId,
        pellaDexId = eventOrderTypeId
    )
}
