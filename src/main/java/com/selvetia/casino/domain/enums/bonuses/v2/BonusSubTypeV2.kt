package com.selvetia.casino.domain.enums.bonuses.v2

/**
 * The product side of a v2 wager bonus; BonusUIType.findTypeByV2 turns it into WagerCasinoV2,
 * WagerSportV2 or WagerMixedV2.
 *
 * @property type the integer value sent by the server as bonusSubType
 */
enum class BonusSubTypeV2(val type: Int) {
    /**
     * Fallback for a missing or unrecognized sub type
     */
    Unknown(-1),
    Casino(1),
    Sport(2),
    Mixed(3);

    companion object {
        private val map: Map<Int?, BonusSubTypeV2> = entries.associateBy { it.type }

        /**
         * Null or an unlisted value gives Unknown.
         */
        fun safeValueOf(type: Int?) = map[type] ?: Unknown
    }
}
