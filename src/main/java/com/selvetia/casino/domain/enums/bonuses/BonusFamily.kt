/*
 * Groups bonuses into families for filter tabs, giving each family an icon and a translated label.
 * categoryByType folds every UI bonus type into one family. The two value lists depend on the
 * build flags for a casino page and the new platform. In builds without a casino page, both lists
 * offer only Sport.
 */
package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

enum class BonusFamily {
    All,
    Casino,
    Sport,
    Special,
    FreeSpin,
    General;

    /**
     * Only Casino, Sport and Special have their own drawables; All, FreeSpin and General reuse the
     * casino image.
     */
    val image: Int
        get() = when (this) {
            Casino -> R.drawable.promotion_casino_bonus
            Sport -> R.drawable.promotion_sport_bonus
            Special -> R.drawable.promotion_real_money
            else -> R.drawable.promotion_casino_bonus
        }

    val text: String
        get() = when (this) {
            All -> TranslationsPrefService.offers.all
            Casino -> TranslationsPrefService.offers.casinoSection
            Sport -> TranslationsPrefService.offers.sportSection
            Special -> TranslationsPrefService.offers.special
            FreeSpin -> TranslationsPrefService.offers.freeSpin
            General -> TranslationsPrefService.offers.general
        }

    companion object {
        /**
         * The V2 wager types are grouped under General with RealMoney.
         */
        fun categoryByType(selectedType: BonusUIType): BonusFamily {
            return when (selectedType) {
                BonusUIType.All -> All
                BonusUIType.FreeBet,
                BonusUIType.Wagering,
                BonusUIType.FreeAmount,
                BonusUIType.RealWagering -> Casino
                BonusUIType.FreeSpin,
                BonusUIType.CombinationSpinV2 -> FreeSpin
                BonusUIType.SportFreeBet,
                BonusUIType.SportRealWagering,
                BonusUIType.SportWagering -> Sport
                BonusUIType.RealMoney,
                BonusUIType.WagerCasinoV2,
                BonusUIType.WagerSportV2,
                BonusUIType.WagerMixedV2 -> General
            }
        }

        /**
         * Matches on ordinal, so the order of entries is significant: 2 gives Sport, and any id
         * outside 0 to 5 gives All.
         */
        fun findBy(id: Int): BonusFamily {
            return entries.firstOrNull {
                it.ordinal == id
            } ?: All
        }

        /**
         * These are the filter tab sets, always starting with All when a casino page exists.
         */
        fun getFilterValues(): Array<BonusFamily> {
            return if (BuildConfigApp.HAS_CASINO_PAGE) {
                if (BuildConfigApp.IS_NEW_PLAT) {
                    arrayOf(All, Sport, Casino, Special, FreeSpin)
                } else {
                    arrayOf(All, Sport, Casino, General)
                }
            } else {
                arrayOf(Sport)
            }
        }

        /**
         * Unlike getFilterValues, this list never includes All.
         */
        fun getValues(): Array<BonusFamily> {
            return if (BuildConfigApp.HAS_CASINO_PAGE) {
                arrayOf(Sport, Casino, FreeSpin)
            } else {
                arrayOf(Sport)
            }
        }
    }
}
