package com.selvetia.casino.domain.enums.bonuses.v2

import app.resources.DrawableResources
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Enum class representing different types of bonuses available in the casino.
 *
 * @property type The unique identifier for the bonus type
 * @property title The display name of the bonus type
 * @property imageRes The drawable resource ID for the bonus type's icon
 */
enum class BonusTypeV2(val type: Int, val title: () -> String, val imageRes: Int) {
    /**
     * Unknown is also the fallback for null or unmatched types, so those bonuses get the generic
     * "all" label and the default image.
     */
    Unknown(type = -1, title = { TranslationsPrefService.offers.all }, imageRes = DrawableResources.default_image),
    FreeBetCasino(type = 1, title = { TranslationsPrefService.offers.casinoFreeBet }, imageRes = DrawableResources.casino_free_bet),
    FreeBetSport(type = 2, title = { TranslationsPrefService.offers.sportFreeBets }, imageRes = DrawableResources.sport_free_bet),
    Wager(type = 3, title = { TranslationsPrefService.offers.wagerBonus }, imageRes = DrawableResources.wager_v2),
    FreeSpin(type = 4, title = { TranslationsPrefService.offers.freeSpin }, imageRes = DrawableResources.free_spin),
    FreeAmount(type = 5, title = { TranslationsPrefService.offers.freeAmount }, imageRes = DrawableResources.free_amount),
    RealMoney(type = 6, title = { TranslationsPrefService.offers.realMoney }, imageRes = DrawableResources.promotion_real_money);

    companion object {
        private val typeMap: Map<Int, BonusTypeV2> =
            entries.associateBy { it.type }

        /**
         * For example, safeValueOf(null), safeValueOf(7) and safeValueOf(-1) all return Unknown.
         */
        fun safeValueOf(type: Int?) = type?.let { typeMap[it] } ?: Unknown
    }
}
