/*
 * Maps integer transaction codes to other-transaction kinds, with BuyBonusBet as the fallback.
 */
package com.selvetia.casino.domain.enums.payment

enum class OtherType(val type: Int) {
    BuyBonusBet(118),
    JackpotWin(92),
    TournamentWin(54),
    MaterialPrizeWin(113),
    PokerRakeBack(64);

    companion object {
        private val default = BuyBonusBet

        fun getDefault(): OtherType = default

        /**
         * Null or unmatched codes, such as 1, resolve to getDefault().
         */
        fun findType(type: Int?): OtherType = entries.find { it.type == type } ?: getDefault()
    }
}
