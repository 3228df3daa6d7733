/*
 * Pairs numeric prize codes with display titles. The codes fall into bands: 0, 3 to 5, 101 to 103,
 * 200 to 202, 300 and 400. Titles are read from translations once, when the enum is initialized,
 * except the fixed text of BalanceMultiplier.
 */
package com.selvetia.casino.domain.enums.zennorio

import com.selvetia.data.prefs.TranslationsPrefService

enum class PrizeType(
    val type: Int,
    val title: String
) {

    All(0, TranslationsPrefService.offers.all),
    Material(3, TranslationsPrefService.offers.materialType),
    MachineSpin(4, TranslationsPrefService.offers.machineSpin),
    BalanceMultiplier(5, "Multiplier"),
    FreeBet(101, TranslationsPrefService.offers.casinoFreeBet),
    WagerStandard(102, TranslationsPrefService.offers.casinoStandardWagering),
    WagerReal(103, TranslationsPrefService.offers.casinoRealWagering),
    SportWagering(200, TranslationsPrefService.offers.sportWagering),
    SportFreeBet(201, TranslationsPrefService.offers.sportFreeBet),
    SportRealWagering(202, TranslationsPrefService.offers.sportRealWagering),
    RealMoney(300, TranslationsPrefService.offers.realMoney),
    FreeSpin(400, TranslationsPrefService.offers.freeSpinType);

    companion object {

        /**
         * Returns null for a null or unmatched code; code 0 returns All.
         */
        fun safeValueOf(type: Int?) = entries.find { it.type == type }
    }
}
