/*
 * Converts backend bonus type codes into the UI bonus types used for filtering and display.
 */
package com.selvetia.casino.domain.enums.bonuses

/**
 * Represents the various alternate types of Bonuses.
 */
enum class BonusAlternateType(val type: Int) {
    None(0),
    FreeBet(101),
    WagerStandard(102),
    WagerReal(103),
    SportWagering(200),
    SportFreeBet(201),
    SportRealWagering(202),
    RealMoney(300),
    FreeSpin(400);

    /**
     * None widens to BonusUIType.All; each other entry maps to exactly one UI type.
     */
    fun asType(): BonusUIType {
        return when (this) {
            None -> BonusUIType.All
            FreeSpin -> BonusUIType.FreeSpin
            SportWagering -> BonusUIType.SportWagering
            SportFreeBet -> BonusUIType.SportFreeBet
            SportRealWagering -> BonusUIType.SportRealWagering
            WagerStandard -> BonusUIType.Wagering
            FreeBet -> BonusUIType.FreeBet
            WagerReal -> BonusUIType.RealWagering
            RealMoney -> BonusUIType.RealMoney
        }
    }

    companion object {
        /**
         * A null or unmatched code yields None, so 102 gives WagerStandard, while 999 or null
         * gives None.
         */
        fun findByType(type: Int?): BonusAlternateType {
            return entries.firstOrNull { type != null && it.type == type } ?: None
        }
    }
}
