/*
 * Pairs numeric family codes 1 to 4 with entries; findBy returns null for any unmatched code.
 */
package com.selvetia.casino.domain.enums.promocode

enum class CDPromoCodeV2Family(
    val type: Int
) {

    FreeBet(1),
    Spin(2),
    Wager(3),
    Special(4);

    companion object {
        fun findBy(type: Int) = entries.find { it.type == type }
    }
}
