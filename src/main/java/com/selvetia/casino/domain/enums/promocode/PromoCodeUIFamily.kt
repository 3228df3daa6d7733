/*
 * Turns the three backend promo code family enums into four display families, each with a button
 * title, an image resource and a label text. Each findBy function picks a display family and also
 * writes a translation into a shared lazily built map. So text shows whatever label the latest
 * mapping stored for that family, or its initial value if none has. For example,
 * findByCDFamilyV2(Wager) makes CasinoBonus.text the wagerBonus translation until a later call
 * stores casinoBonus again.
 */
package com.selvetia.casino.domain.enums.promocode

import util.collections.IndexedMap
import com.selvetia.data.prefs.TranslationsPrefService
import app.resources.DrawableResources

enum class PromoCodeUIFamily {

    SportBonus,
    CasinoBonus,
    RealMoneyBonus,
    FreeSpinBonus;

    /**
     * Three families share the see-bonus label; only RealMoneyBonus gets the got-it label.
     */
    val buttonTitle: String
        get() = when (this) {
            CasinoBonus,
            SportBonus,
            FreeSpinBonus -> TranslationsPrefService.account.seeBonusButton

            RealMoneyBonus -> TranslationsPrefService.account.gotItButton
        }

    val image: Int
        get() = when (this) {
            CasinoBonus -> DrawableResources.casino_free_bet
            SportBonus -> DrawableResources.sport_free_bet
            FreeSpinBonus -> DrawableResources.free_spin
            RealMoneyBonus -> DrawableResources.promotion_real_money
        }

    /**
     * Empty string if the map has no value for this family.
     */
    val text: String
        get() = familyTypeMap[this].orEmpty()

    companion object {

        // Built on first use with one translation per family, sized to the entry count.
        // mapFamilyType later overwrites these values in place.
        private val familyTypeMap by lazy {
            IndexedMap<PromoCodeUIFamily, String>(entries.size).apply {
                put(CasinoBonus, TranslationsPrefService.offers.casinoBonus)
                put(SportBonus, TranslationsPrefService.offers.sportBonus)
                put(RealMoneyBonus, TranslationsPrefService.offers.realMoney)
                put(FreeSpinBonus, TranslationsPrefService.offers.freeSpin)
            }
        }

        // Overwrites the family's stored text and returns the family, so each when branch both
        // chooses and relabels.
        private fun mapFamilyType(family: PromoCodeUIFamily, text: String): PromoCodeUIFamily {
            familyTypeMap.put(family, text)
            return family
        }

        // Special maps to RealMoneyBonus, and FreeSpin stores freeSpinBonus rather than the
        // initial freeSpin text.
        fun findByCDFamily(family: CDPromoCodeFamily) = when (family) {
            CDPromoCodeFamily.Casino -> mapFamilyType(CasinoBonus, TranslationsPrefService.offers.casinoBonus)
            CDPromoCodeFamily.Sport -> mapFamilyType(SportBonus, TranslationsPrefService.offers.sportBonus)
            CDPromoCodeFamily.Special -> mapFamilyType(RealMoneyBonus, TranslationsPrefService.offers.realMoney)
            CDPromoCodeFamily.FreeSpin -> mapFamilyType(FreeSpinBonus, TranslationsPrefService.offers.freeSpinBonus)
        }

        // Families do not map by name: FreeBet becomes SportBonus and Wager becomes CasinoBonus,
        // each with its own label.
        fun findByCDFamilyV2(family: CDPromoCodeV2Family) = when (family) {
            CDPromoCodeV2Family.FreeBet -> mapFamilyType(SportBonus, TranslationsPrefService.offers.freeBet)
            CDPromoCodeV2Family.Spin -> mapFamilyType(FreeSpinBonus, TranslationsPrefService.offers.freeSpinBonus)
            CDPromoCodeV2Family.Wager -> mapFamilyType(CasinoBonus, TranslationsPrefService.offers.wagerBonus)
            CDPromoCodeV2Family.Special -> mapFamilyType(RealMoneyBonus, TranslationsPrefService.offers.realMoney)
        }

        fun findByCUFamily(family: CUPromoCodeFamily): PromoCodeUIFamily = when (family) {
            CUPromoCodeFamily.Casino -> mapFamilyType(CasinoBonus, TranslationsPrefService.offers.casinoBonus)
            CUPromoCodeFamily.Sport -> mapFamilyType(SportBonus, TranslationsPrefService.offers.sportBonus)
            CUPromoCodeFamily.RealMoney -> mapFamilyType(RealMoneyBonus, TranslationsPrefService.offers.realMoney)
            CUPromoCodeFamily.FreeSpin -> mapFamilyType(FreeSpinBonus, TranslationsPrefService.offers.freeSpin)
        }
    }
}
