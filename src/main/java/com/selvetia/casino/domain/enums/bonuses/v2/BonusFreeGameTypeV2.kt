package com.selvetia.casino.domain.enums.bonuses.v2

/**
 * The kind of free games a v2 free spin bonus grants; BonusUIType.findTypeByV2 turns it into
 * FreeSpin or CombinationSpinV2.
 *
 * @property type the integer value sent by the server as freeGameType
 */
enum class BonusFreeGameTypeV2(val type: Int) {
    /**
     * Fallback for a missing or unrecognized free game type
     */
    Unknown(-1),
    FreeSpin(1),
    CombinationSpin(2);

    companion object {
        private val map: Map<Int?, BonusFreeGameTypeV2> = entries.associateBy { it.type }

        /**
         * Null or an unlisted value gives Unknown.
         */
        fun safeValueOf(type: Int?) = map[type] ?: Unknown
    }
}
