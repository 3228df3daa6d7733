/*
 * Maps the codes of the newer bonus scheme to BonusUIType. Each code is equal to its entry's
 * ordinal, so a lookup is a direct index into entries. The same code can turn into a sport variant
 * or a casino variant, depending on the family it is converted with.
 */
package com.selvetia.casino.domain.enums.bonuses

enum class BonusTypeNew(val type: Int) {
    All(0),
    FreeBet(1),
    Wagering(2),
    RealWagering(3),
    FreeSpin(4),
    RealMoney(5),
    FreeAmount(6)
    ;

    /**
     * The family code is resolved first, and only a Sport result changes the outcome: for example,
     * Wagering gives SportWagering for Sport and Wagering for any other family.
     */
    fun asType(bonusFamily: Int): BonusUIType {
        val family = BonusFamily.findBy(bonusFamily)
        return when(this) {
            All -> BonusUIType.All
            FreeBet -> {
                if (family == BonusFamily.Sport) {
                    BonusUIType.SportFreeBet
                } else {
                    BonusUIType.FreeBet
                }
            }
            Wagering -> {
                if (family == BonusFamily.Sport) {
                    BonusUIType.SportWagering
                } else {
                    BonusUIType.Wagering
                }
            }
            RealWagering -> {
                if (family == BonusFamily.Sport) {
                    BonusUIType.SportRealWagering
                } else {
                    BonusUIType.RealWagering
                }
            }
            FreeSpin -> BonusUIType.FreeSpin
            RealMoney -> BonusUIType.RealMoney
            FreeAmount -> BonusUIType.FreeAmount
        }
    }

    companion object {
        fun findBy(type: Int): BonusTypeNew {
            // This relies on each code matching its ordinal, so 3 gives RealWagering, while a code
            // below 0 or above 6 throws IndexOutOfBoundsException.
            return entries[type]
        }
    }
}
