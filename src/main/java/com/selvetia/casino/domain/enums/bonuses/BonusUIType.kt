package com.selvetia.casino.domain.enums.bonuses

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
    }
}
