/*
 * Describes a promo code activation result: a message, a game image and id, and the granted
 * bonuses, each a UI family with a count. The companion keeps two private samples, one with free
 * spins only and one combining free spins with a sport bonus.
 */
package app.promo2

import com.selvetia.casino.domain.enums.promocode.PromoCodeUIFamily

data class PromoCodeEntity(
    val message: String? = null,
    val gameImageUrl: String? = null,
    val gameId: Int? = 0,
    val bonusInfos: List<BonusInfo> = listOf()
) {

    /**
     * count defaults to 0, so freeSpinPromo's lone bonus carries count 0.
     */
    data class BonusInfo(
        val family: PromoCodeUIFamily,
        val count: Int = 0
    )

    companion object {
        private val freeSpinPromo = PromoCodeEntity(
            message = "Promo code activated",
            gameImageUrl = "https://www.google.com",
            gameId = 1,
            bonusInfos = listOf(
                BonusInfo(
                    family = PromoCodeUIFamily.FreeSpinBonus
                ),
            )
        )

        /**
         * Here the free-spin bonus has count 2 and the sport bonus count 1.
         */
        private val combinedPromo = PromoCodeEntity(
            message = "Promo code activated",
            gameImageUrl = "https://www.google.com",
            gameId = 1,
            bonusInfos = listOf(
                BonusInfo(
                    family = PromoCodeUIFamily.FreeSpinBonus,
                    count = 2
                ),
                BonusInfo(
                    family = PromoCodeUIFamily.SportBonus,
                    count = 1
                )
            )
        )


    }
}
