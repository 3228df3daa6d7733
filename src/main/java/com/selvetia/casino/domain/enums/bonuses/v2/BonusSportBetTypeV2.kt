package com.selvetia.casino.domain.enums.bonuses.v2

/**
 * Represents the types of sport bets available for bonus eligibility in the casino platform.
 *
 * This enum class defines the different types of bets that can qualify for specific bonuses
 * within the sports betting domain.
 *
 * @property type the integer value corresponding to the bet type used for identification
 *
 */
enum class BonusSportBetTypeV2(val type: Int) {
    /**
     * Fallback type for unrecognized or invalid sport bet types
     */
    Unknown(-1),

    /**
     * Single bet type where only one selection is made
     */
    Single(1),

    /**
     * Multi-bet type where multiple selections are combined
     */
    Multi(2),

    /**
     * Combined type that supports both single and multi bets
     */
    SingleAndMulti(3);

    /**
     * The map is keyed by Int? so a nullable argument can be looked up directly. No entry has a
     * null type, so null falls back to Unknown, as does any unlisted value.
     */
    companion object {
        /**
         * Lookup map for efficient retrieval of bet types by their integer value.
         */
        private val map: Map<Int?, BonusSportBetTypeV2> = entries.associateBy { it.type }

        /**
         * Safely converts an integer value to a BonusSportBetType.
         *
         * @param type The integer value to convert to a BonusSportBetType
         * @return The corresponding BonusSportBetType, or Unknown if no match is found
         */
        fun safeValueOf(type: Int?) = map[type] ?: Unknown
    }
}
