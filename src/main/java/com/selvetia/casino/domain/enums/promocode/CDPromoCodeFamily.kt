/*
 * Pairs numeric family codes 1 to 4 with entries; findBy returns null for any other code.
 */
package com.selvetia.casino.domain.enums.promocode

enum class CDPromoCodeFamily(
    val type: Int
) {

    Casino(1),
    Sport(2),
    Special(3),
    FreeSpin(4);

    companion object {
        fun findBy(type: Int) = entries.find { it.type == type }
    }
}
