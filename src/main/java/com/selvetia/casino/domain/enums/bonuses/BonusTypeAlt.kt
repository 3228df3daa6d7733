/*
 * Maps the integer codes of this bonus scheme to BonusUIType values and translated labels, and
 * decides which of these types each BonusFamily offers. Lookups go through findBy, which scans the
 * entries by code in findByOld and then converts the match with asBonusType. getTypesByCategory
 * reads the build flags HAS_CASINO_PAGE and IS_NEW_PLAT, so the lists it returns for the All and
 * Casino families depend on the build.
 */
package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The codes are not contiguous (0, 2 to 5, then 10 to 14), so a code such as 1 or 7 has no
 * matching entry.
 */
enum class BonusTypeAlt(val type: Int) {
    All(0),
    FreeSpin(2),
    SportWagering(3),
    SportFreeBet(4),
    SportRealWagering(5),
    Wagering(10),
    FreeBet(11),
    RealWagering(12),
    RealMoney(13),
    FreeAmount(14)
    ;

    val asBonusType: BonusUIType
        get() = when (this) {
            All -> BonusUIType.All
            FreeSpin -> BonusUIType.FreeSpin
            SportWagering -> BonusUIType.SportWagering
            SportFreeBet -> BonusUIType.SportFreeBet
            SportRealWagering -> BonusUIType.SportRealWagering
            Wagering -> BonusUIType.Wagering
            FreeBet -> BonusUIType.FreeBet
            RealWagering -> BonusUIType.RealWagering
            RealMoney -> BonusUIType.RealMoney
            FreeAmount -> BonusUIType.FreeAmount
        }

    /**
     * The getter reads TranslationsPrefService on every access, so the label follows whichever
     * translations are loaded at that moment.
     */
    val text: String
        get() = when (this) {
            All -> TranslationsPrefService.general.all
            FreeSpin -> TranslationsPrefService.offers.freeSpin
            SportWagering -> TranslationsPrefService.offers.sportWagering
            SportFreeBet -> TranslationsPrefService.offers.sportFreeBet
            SportRealWagering -> TranslationsPrefService.offers.sportRealWagering
            Wagering -> TranslationsPrefService.offers.casinoStandardWagering
            FreeBet -> TranslationsPrefService.offers.casinoFreeBet
            RealWagering -> TranslationsPrefService.offers.casinoRealWagering
            RealMoney -> TranslationsPrefService.offers.realMoney
            FreeAmount -> TranslationsPrefService.offers.freeAmount
        }

    companion object {
        /**
         * The scan is linear and falls back to All when nothing matches: for example, 11 gives
         * FreeBet, while 7 gives All.
         */
        private fun findByOld(type: Int): BonusTypeAlt {
            return entries.firstOrNull { it.type == type } ?: All
        }

        /**
         * For example, 13 resolves to RealMoney and then to BonusUIType.RealMoney, and an unknown
         * code ends up as BonusUIType.All.
         */
        fun findBy(type: Int): BonusUIType {
            return findByOld(type)
                .asBonusType
        }

        fun getTypesByCategory(category: BonusFamily): Collection<BonusTypeAlt> {
            // This set holds All plus the three sport types and is reused for the Sport family and
            // for builds without a casino page.
            val allExceptOldCasinoBonuses = setOf(
                All,
                SportFreeBet,
                SportWagering,
                SportRealWagering,
            )
            return when (category) {
                BonusFamily.All -> {
                    if (BuildConfigApp.HAS_CASINO_PAGE) {
                        if (!BuildConfigApp.IS_NEW_PLAT) {
                            entries.filter {
                                it !in listOf(
                                    FreeAmount,
                                    BonusUIType.WagerCasinoV2,
                                    BonusUIType.WagerMixedV2,
                                    BonusUIType.WagerSportV2,
                                )
                            }
                        } else {
                            // On the new platform with a casino page, every entry is offered,
                            // including FreeAmount.
                            entries
                        }
                    } else {
                        allExceptOldCasinoBonuses
                    }
                }

                BonusFamily.Sport -> allExceptOldCasinoBonuses
                BonusFamily.Casino -> {
                    // Both casino lists start with All, Wagering and FreeBet; the new platform
                    // adds RealWagering, while the other builds add FreeSpin instead.
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        listOf(
                            All,
                            Wagering,
                            FreeBet,
                            RealWagering,
                        )
                    } else {
                        listOf(
                            All,
                            Wagering,
                            FreeBet,
                            FreeSpin,
                        )
                    }
                }
                BonusFamily.FreeSpin -> {
                    listOf(
                        All,
                        FreeSpin,
                        FreeAmount,
                    )
                }
                // The Special and General families list only RealMoney and, unlike the other
                // families, have no All entry.
                BonusFamily.Special -> listOf(RealMoney)
                BonusFamily.General -> listOf(RealMoney)

            }
        }
    }
}
