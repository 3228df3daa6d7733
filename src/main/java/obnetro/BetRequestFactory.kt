package obnetro

import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.Bet
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import com.selvetia.app.managers.AppPreferences

fun createBetRequest(
    betWalletType: BalanceType,
    stakeValueChanged: Boolean,
    canApplyBonus: Boolean,
    stakeChanged: Boolean,
    stakeValue: Double,
    stakeItemCount: Int,
    defaultStartPrice: Int = 0,
    isExpress: Boolean,
    isConfirmed: Boolean = false,
    itemsCount: Int = 0,
    jalveDorItems: List<JalveDorItem>,
    isBet4BetClicked: Boolean = false,
    promoCode: String? = "",
    possibleWin: Double?,
    bonusId: Int = 0,
    bonusFactor: Double? = 0.0,
    bonusInfoForShareList: List<BonusInfoForShareItemData> = listOf(),
    betHashId: Long? = null
): BetRequest {
    // A null promo code is sent as an empty string.
    return BetRequest(
        PromoCode = promoCode.orEmpty(),
        68,
        CultureInfoId = AppPreferences.languageId,
        Bets = toBets(jalveDorItems),
        DefStartPrice = defaultStartPrice,
        BonusId = bonusId,
        ItemsCount = itemsCount,
        IsExpress = isExpress,
        StakeValueChanged = stakeValueChanged,
        CanApplyBonus = canApplyBonus,
        StakeChanged = stakeChanged,
        IsDeclineRiskConfirmed = isConfirmed,
        CurrencyType = betWalletType.code,
        StakeValue = stakeValue,
        StakeItemCount = stakeItemCount,
        AllowUpdateExchangeRate = isBet4BetClicked,
        BetHashId = betHashId,
    ).also {
        // These three values are set after construction instead of being passed as constructor
        // arguments.
        it.possibleWin = possibleWin
        it.bonusFactor = bonusFactor
        it.bonusInfoForShareList = bonusInfoForShareList
    }
}

fun createAutoBetRequest(
    startPrice: Double,
    minEvent: Double,
    percentFromBalance: Double,
    acceptBetterOdd: Boolean,
    jalveDorItems: List<JalveDorItem>,
): AutoBetRequest {
    // The arguments are positional, so their order must match the AutoBetRequest constructor.
    return AutoBetRequest(
        percentFromBalance,
        68,
        acceptBetterOdd,
        startPrice,
        minEvent,
        toBetItems(jalveDorItems),
        0,
    )
}

fun createMaxBetAmountRequest(
    stakeValue: Double,
    stakeItemCount: Int,
    isChanged: Boolean,
    canApplyBonus: Boolean,
    stakeChanged: Boolean,
    jalveDorItems: List<JalveDorItem>,
    walletType: BalanceType,
): GetMaxBetAmountRequest {
    // Express is always false and risk decline always confirmed here, whatever the caller's slip
    // state.
    return GetMaxBetAmountRequest(
        StakeValue = stakeValue,
        StakeItemCount = stakeItemCount,
        StakeValueChanged = isChanged,
        CanApplyBonus = canApplyBonus,
        StakeChanged = stakeChanged,
        CultureInfoId = AppPreferences.languageId,
        Bets = toBets(jalveDorItems),
        IsExpress = false,
        IsDeclineRiskConfirmed = true,
        CurrencyType = walletType.code
    )
}

/**
 * There is one Bet per slip item, in order. For example, two items where one has three builder
 * items give two bets, and one of them carries three builder stakes.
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

fun toBetItems(jalveDorItems: List<JalveDorItem>): List<AutoBetItem> {
    return jalveDorItems.map {
        it.toAutoBet()
    }
}
