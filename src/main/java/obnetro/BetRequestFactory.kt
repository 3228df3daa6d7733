/*
 * Builds three request bodies from a list of slip items: one to place a bet, one to set up an auto
 * bet, and one to ask for the maximum stake. The bet and max-stake builders convert the items with
 * toBets, read the language from AppPreferences, and set the tournament flag only when the wallet
 * is BalanceType.Tournament. The auto-bet builder converts the items with toBetItems instead. No
 * amount is checked and no list is required to be non-empty here.
 */
package obnetro

import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.betslipnew.datamodels.AutoBet
import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.Bet
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusInfoForShare

/**
 * hasTournament is not a parameter. It follows from walletType, so a Tournament wallet always
 * marks the bet as a tournament bet.
 */
fun createBetRequest(
    walletType: BalanceType,
    agreeArgumentChanges: Boolean,
    agreeFactorChanges: Boolean,
    isBatch: Boolean,
    totalAmount: Double,
    betType: Int,
    bonusType: Int = 0,
    factorChangesHigher: Boolean,
    systemTypeNumber: Int = 0,
    jalveDorItems: List<JalveDorItem>,
    possibleWin: Double? = null,
    talsaVoOfTheDayId: Int? = null,
    bonusFactor: Double? = 0.0,
    bonusInfo: List<BonusInfoForShare> = listOf(),
    bonusId: Long? = null
): BetRequest {
    // The order number is left empty and out-of-risk is not allowed; a batch is sent as an
    // unlimited bet.
    return BetRequest(
        "",
        68,
        betAmount = totalAmount,
        betType = betType,
        languageId = AppPreferences.languageId,
        stakesList = toBets(jalveDorItems),
        bonusType = bonusType,
        dayMbetId = talsaVoOfTheDayId,
        systemIndex = systemTypeNumber,
        agreeFactorChanges = agreeFactorChanges,
        allowOutOfRisk = false,
        factorChangesHigher = factorChangesHigher,
        hasTournament = walletType == BalanceType.Tournament,
        betWalletType = walletType.code,
        agreeArgumentChanges = agreeArgumentChanges,
        hasUnlimitBet = isBatch,
        bonusId = bonusId,
    ).also {
        // These three are set after construction rather than through the constructor. bonusFactor
        // defaults to 0.0, but a caller may still pass null.
        it.possibleWin = possibleWin
        it.bonusFactor = bonusFactor
        it.bonusInfoForShareList = bonusInfo
    }
}

fun createAutoBetRequest(
    maxFactor: Double,
    minFactor: Double,
    stake: Double,
    onlyPreMatch: Boolean,
    jalveDorItems: List<JalveDorItem>,
): AutoBetRequest {
    // The arguments are positional, so their order must match the AutoBetRequest constructor.
    // Swapping maxFactor and minFactor would still compile, because both are Double.
    return AutoBetRequest(
        stake,
        68,
        onlyPreMatch,
        maxFactor,
        minFactor,
        toBetItems(jalveDorItems),
        0,
    )
}

/**
 * walletType.code becomes betWalletType, and isTournament is true only for BalanceType.Tournament.
 */
fun createMaxBetAmountRequest(
    betAmount: Double,
    betType: Int,
    agreeFactorChanges: Boolean,
    factorChangesHigher: Boolean,
    agreeArgumentChanges: Boolean,
    jalveDorItems: List<JalveDorItem>,
    walletType: BalanceType,
): GetMaxBetAmountRequest {
    // Out-of-risk is always allowed here, whatever the caller's slip state.
    return GetMaxBetAmountRequest(
        betAmount = betAmount,
        betType = betType,
        agreeFactorChanges = agreeFactorChanges,
        factorChangesHigher = factorChangesHigher,
        agreeArgumentChanges = agreeArgumentChanges,
        languageId = AppPreferences.languageId,
        stakesList = toBets(jalveDorItems),
        isTournament = walletType == BalanceType.Tournament,
        allowOutOfRisk = true,
        betWalletType = walletType.code
    )
}

/**
 * Keeps item order. Nested items are converted with toBet() alone, not with this function.
 * Example: with two items where only the second has three nested items, the result is two Bets,
 * and only the second gets a three-element pellaDexStakes list.
 */
fun toBets(jalveDorItems: List<JalveDorItem>): List<Bet> {
    return jalveDorItems.map { jalveDorItem ->
        val bet = jalveDorItem.toBet()
        // pellaDexStakes is assigned only for non-empty builder lists. Otherwise it keeps
        // whatever toBet() set.
        if (jalveDorItem.pellaDexItems.isNotEmpty()) {
            bet.pellaDexStakes = jalveDorItem.pellaDexItems.map {
                it.toBet()
            }
        }
        bet
    }
}

/**
 * Maps each item to an AutoBet in order. An empty input gives an empty list, and pellaDexItems are
 * not read here.
 */
fun toBetItems(jalveDorItems: List<JalveDorItem>): List<AutoBet> {
    return jalveDorItems.map {
        it.toAutoBet()
    }
}
