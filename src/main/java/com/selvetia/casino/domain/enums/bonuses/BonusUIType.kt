package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.casino.domain.enums.bonuses.v2.BonusFreeGameTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSubTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The bonus type that screens and filters show; the legacy codes (BonusTypeAlt, BonusTypeNew,
 * BonusAlternateType) and the V2 types all resolve to one of these.
 */
enum class BonusUIType {
    All,
    FreeBet,
    Wagering,
    FreeAmount,
    RealWagering,
    FreeSpin,
    CombinationSpinV2,
    SportFreeBet,
    SportRealWagering,
    SportWagering,
    RealMoney,
    WagerCasinoV2,
    WagerSportV2,
    WagerMixedV2;

    val text: String
        get() = when (this) {
            CombinationSpinV2 -> TranslationsPrefService.offers.combinationSpin
            WagerCasinoV2 -> TranslationsPrefService.offers.casinoStandardWagering
            WagerSportV2 -> TranslationsPrefService.offers.sportWagering
            WagerMixedV2 -> TranslationsPrefService.offers.wagerBonus
            else -> BonusTypeAlt.valueOf(name).text
        }

    /** The alternate code that maps back to this type; types it has none for give None. */
    fun asAlternate(): BonusAlternateType =
        BonusAlternateType.entries.firstOrNull { it.asType() == this } ?: BonusAlternateType.None

    companion object {
        fun getTypesByCategory(category: BonusFamily): List<BonusUIType> =
            BonusTypeAlt.getTypesByCategory(category).map { it.asBonusType }

        /**
         * Resolves a v2 bonus: the sub type splits wagers into casino, sport and mixed (an unknown
         * sub type counts as mixed, the generic wager bonus), and the free game type splits free
         * spins from combination spins.
         */
        fun findTypeByV2(type: BonusTypeV2, subType: BonusSubTypeV2, freeGameType: BonusFreeGameTypeV2): BonusUIType =
            when (type) {
                BonusTypeV2.Unknown -> All
                BonusTypeV2.FreeBetCasino -> FreeBet
                BonusTypeV2.FreeBetSport -> SportFreeBet
                BonusTypeV2.Wager -> when (subType) {
                    BonusSubTypeV2.Casino -> WagerCasinoV2
                    BonusSubTypeV2.Sport -> WagerSportV2
                    BonusSubTypeV2.Mixed, BonusSubTypeV2.Unknown -> WagerMixedV2
                }
                BonusTypeV2.FreeSpin ->
                    if (freeGameType == BonusFreeGameTypeV2.CombinationSpin) CombinationSpinV2 else FreeSpin
                BonusTypeV2.FreeAmount -> FreeAmount
                BonusTypeV2.RealMoney -> RealMoney
            }
    }
}
