package com.selvetia.casino.domain.enums.badges

import com.selvetia.data.prefs.TranslationsPrefService
import lottie.BadgeResources
import q3.x1_2
import q3.z1_2

/**
 * Each text argument is read from TranslationsPrefService once, when the enum is first
 * initialized. Later changes to those values do not reach these entries.
 */
enum class BadgeType(
    val id: Int = 0,
    val text: String /* For translation */,
    val color: x1_2 = x1_2.f(),
    val gradientColors: List<x1_2> = listOf(x1_2.f()),
    val textColor: x1_2 = x1_2.h(),
    val lottieResId: Int = 0
) {
    None(0, text = ""),
    Top(1, TranslationsPrefService.general.badgeTop, z1_2.d(0xFF0756B6), listOf(z1_2.d(0xFF00FFE0), z1_2.d(0xFF170586)), lottieResId = BadgeResources.badge_top),
    Hot(2, TranslationsPrefService.general.badgeHot, z1_2.d(0xFFB91803), listOf(z1_2.d(0xFFE81C01), z1_2.d(0xFF5B0C01)), lottieResId = BadgeResources.badge_fire),
    JackPot(3, TranslationsPrefService.general.badgeJackpot, z1_2.d(0xFF0175CA), listOf(z1_2.d(0xFF0191FA), z1_2.d(0xFF033D7C)), lottieResId = BadgeResources.badge_jackpot),
    New(4, TranslationsPrefService.general.badgeNew, z1_2.d(0xFFE5611E), listOf(z1_2.d(0xFFE7A626), z1_2.d(0xFFE31515)), lottieResId = BadgeResources.badge_new),
    Soon(5, TranslationsPrefService.general.badgeSoon, z1_2.d(0xFF2753AA), listOf(z1_2.d(0xFF4179E6), z1_2.d(0xFF08204D)), lottieResId = BadgeResources.badge_soon),
    Premium(6, TranslationsPrefService.general.badgePremium, z1_2.d(0xFF0077CF), listOf(z1_2.d(0xFF3DADFF), z1_2.d(0xFF4001C6)), lottieResId = BadgeResources.badge_premium),
    Popular(7, TranslationsPrefService.general.badgePopular, z1_2.d(0xFFF62A7D), listOf(z1_2.d(0xFFFF5AF8), z1_2.d(0xFFF00723)), lottieResId = BadgeResources.badge_popular),
    Trending(8, TranslationsPrefService.general.badgeTrending, z1_2.d(0xFFF46F03), listOf(z1_2.d(0xFFFFBF00), z1_2.d(0xFFFC1515)), lottieResId = BadgeResources.badge_trending),
    CashBack(9, TranslationsPrefService.general.badgeCashback, z1_2.d(0xFF59A401), listOf(z1_2.d(0xFFD0EB00), z1_2.d(0xFF067300)), lottieResId = BadgeResources.badge_cashback),
    Bonus(10, TranslationsPrefService.general.badgeBonus, z1_2.d(0xFF4C51BE), listOf(z1_2.d(0xFF75BDFF), z1_2.d(0xFF2D008E)), lottieResId = BadgeResources.badge_bonus),
    Promotion(11, TranslationsPrefService.general.promotions, z1_2.d(0xFFF05A04), listOf(z1_2.d(0xFFFF7300), z1_2.d(0xFFB62C00)), lottieResId = BadgeResources.badge_promotion),
    Exclusive(12, TranslationsPrefService.general.badgeExclusive, z1_2.d(0xFF471BB1), listOf(z1_2.d(0xFF9326FF), z1_2.d(0xFF071271)), lottieResId = BadgeResources.badge_exclusive),
    Tournament(13, TranslationsPrefService.general.badgeTournament, z1_2.d(0xFFC30352), listOf(z1_2.d(0xFFF80086), z1_2.d(0xFF7A0707)), lottieResId = BadgeResources.badge_tournament),
    Free(14, TranslationsPrefService.general.badgeFree, z1_2.d(0xFF277F2A), listOf(z1_2.d(0xFF5CA35E), z1_2.d(0xFF06690A)), lottieResId = BadgeResources.badge_free),
    /**
     * CountBadge uses id -1 and empty text. It is never matched by text lookup, but its name can
     * still match.
     */
    CountBadge(-1, text = ""),
    ;

    /**
     * Both type and id are set from id. Icon color and icon URL keep the BadgeEntity defaults.
     */
    fun asEntity(): BadgeEntity = run {
        BadgeEntity(
            type = id,
            id = id,
            text = text,
            backgroundColorInt = z1_2.j(color),
            textColorInt = z1_2.j(textColor),
            gradientColorsRes = gradientColors.map { z1_2.j(it) },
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
                // An id that matches no entry returns None, the same as a null id.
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
            // A null list and an empty list both give an empty result.
            return if (badgeTypeIds.isNullOrEmpty()) {
                emptyList()
            } else {
                // Results follow enum declaration order, not input order. Duplicate ids give one
                // badge each, and unknown ids are dropped.
                entries.filter { it.id in badgeTypeIds }
                    .map { it.asEntity() }
            }
        }

        /**
         * Get badges by name
         * else return None badge
         * */
        fun getBadgesByName(badgeName: String? = null): BadgeEntity {
            // A null or empty name returns None without searching.
            return if (!badgeName.isNullOrEmpty()) {
                // This is a substring match on the enum name or the translated text, and the first
                // entry in declaration order wins. For example, "on" matches None, since "None"
                // contains it.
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
