/*
 * Defines the fixed set of badge kinds. Each kind has an id, a translated label, a solid colour,
 * gradient stops, a text colour and a Lottie resource. Lookups scan the entries in declaration
 * order and return BadgeEntity values built by asEntity rather than enum constants. A single
 * lookup falls back to the None entity and a list lookup to an empty list. Labels are read from
 * TranslationsPrefService once, when the enum is first initialised, so later changes to
 * translations are not picked up by these constants.
 */
package com.selvetia.casino.domain.enums.badges

import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.selvetia.melbetgh.R

enum class BadgeType(
    val id: Int = 0,
    val text: String /* For translation */,
    val color: Color = Color.Transparent,
    val gradientColors: List<Color> = listOf(Color.Transparent),
    val textColor: Color = Color.White,
    val lottieResId: Int = 0
) {
    /**
     * None and CountBadge take every default: a transparent colour, a single transparent gradient
     * stop, white text and lottieResId 0.
     */
    None(0, text = ""),
    Top(1, TranslationsPrefService.general.badgeTop, Color(0xFF0756B6), listOf(Color(0xFF00FFE0), Color(0xFF170586)), lottieResId = R.raw.badge_top),
    Hot(2, TranslationsPrefService.general.badgeHot, Color(0xFFB91803), listOf(Color(0xFFE81C01), Color(0xFF5B0C01)), lottieResId = R.raw.badge_fire),
    JackPot(3, TranslationsPrefService.general.badgeJackpot, Color(0xFF0175CA), listOf(Color(0xFF0191FA), Color(0xFF033D7C)), lottieResId = R.raw.badge_jackpot),
    New(4, TranslationsPrefService.general.badgeNew, Color(0xFFE5611E), listOf(Color(0xFFE7A626), Color(0xFFE31515)), lottieResId = R.raw.badge_new),
    Soon(5, TranslationsPrefService.general.badgeSoon, Color(0xFF2753AA), listOf(Color(0xFF4179E6), Color(0xFF08204D)), lottieResId = R.raw.badge_soon),
    Premium(6, TranslationsPrefService.general.badgePremium, Color(0xFF0077CF), listOf(Color(0xFF3DADFF), Color(0xFF4001C6)), lottieResId = R.raw.badge_premium),
    Popular(7, TranslationsPrefService.general.badgePopular, Color(0xFFF62A7D), listOf(Color(0xFFFF5AF8), Color(0xFFF00723)), lottieResId = R.raw.badge_popular),
    Trending(8, TranslationsPrefService.general.badgeTrending, Color(0xFFF46F03), listOf(Color(0xFFFFBF00), Color(0xFFFC1515)), lottieResId = R.raw.badge_trending),
    CashBack(9, TranslationsPrefService.general.badgeCashback, Color(0xFF59A401), listOf(Color(0xFFD0EB00), Color(0xFF067300)), lottieResId = R.raw.badge_cashback),
    Bonus(10, TranslationsPrefService.general.badgeBonus, Color(0xFF4C51BE), listOf(Color(0xFF75BDFF), Color(0xFF2D008E)), lottieResId = R.raw.badge_bonus),
    Promotion(11, TranslationsPrefService.general.promotions, Color(0xFFF05A04), listOf(Color(0xFFFF7300), Color(0xFFB62C00)), lottieResId = R.raw.badge_promotion),
    Exclusive(12, TranslationsPrefService.general.badgeExclusive, Color(0xFF471BB1), listOf(Color(0xFF9326FF), Color(0xFF071271)), lottieResId = R.raw.badge_exclusive),
    Tournament(13, TranslationsPrefService.general.badgeTournament, Color(0xFFC30352), listOf(Color(0xFFF80086), Color(0xFF7A0707)), lottieResId = R.raw.badge_tournament),
    Free(14, TranslationsPrefService.general.badgeFree, Color(0xFF277F2A), listOf(Color(0xFF5CA35E), Color(0xFF06690A)), lottieResId = R.raw.badge_free),
    /**
     * CountBadge has an empty label, so getBadgesByName can only reach it through its enum name.
     */
    CountBadge(-1, text = ""),
    ;

    /**
     * The enum id fills both type and id. iconColorInt and iconUrl keep BadgeEntity's defaults,
     * and every colour is packed with toArgb.
     */
    fun asEntity(): BadgeEntity = run {
        BadgeEntity(
            type = id,
            id = id,
            text = text,
            backgroundColorInt = color.toArgb(),
            textColorInt = textColor.toArgb(),
            gradientColorsRes = gradientColors.map { it.toArgb() },
            lottieResId = lottieResId,
        )
    }

    companion object {

        /**
         * Get badges by Id
         * else return None badge
         */
        fun getBadgesById(badgeTypeId: Int? = null): BadgeEntity {
            return if (badgeTypeId != null) {
                // An unknown id such as 99 falls through to None, id 0 also resolves to None, and
                // -1 resolves to CountBadge.
                entries.firstOrNull { it.id == badgeTypeId }?.asEntity() ?: None.asEntity()
            } else {
                None.asEntity()
            }
        }

        /**
         * Get badges by Ids
         * else return an empty list
         */
        fun getBadgesByIds(badgeTypeIds: List<Int>?): List<BadgeEntity> {
            return if (badgeTypeIds.isNullOrEmpty()) {
                emptyList()
            } else {
                // The result follows declaration order, not input order. Duplicate ids collapse
                // and unknown ids are dropped, so [4, 1, 4, 99] gives Top, then New.
                entries.filter { it.id in badgeTypeIds }
                    .map { it.asEntity() }
            }
        }

        /**
         * Get badges by name
         * else return None badge
         * */
        fun getBadgesByName(badgeName: String? = null): BadgeEntity {
            return if (!badgeName.isNullOrEmpty()) {
                // This is a case-insensitive substring test on both the enum name and the label,
                // and the first entry wins. For example, "p" misses None and matches Top by name
                // before Premium or Popular.
                entries.firstOrNull {
                    it.name.contains(badgeName, ignoreCase = true)
                            || it.text.contains(badgeName, ignoreCase = true)
                }?.asEntity() ?: None.asEntity()
            } else {
                None.asEntity()
            }
        }
    }
}
