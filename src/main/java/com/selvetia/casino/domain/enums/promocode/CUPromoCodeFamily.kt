/*
 * Pairs numeric family codes 1 to 4 with entries; findBy never returns null.
 */
package com.selvetia.casino.domain.enums.promocode

enum class CUPromoCodeFamily(val type: Int) {

    Casino(1),
    Sport(2),
    RealMoney(3),
    FreeSpin(4);

    companion object {

        /**
         * An unknown code such as 0 or 7 falls back to RealMoney.
         */
        fun findBy(type: Int) = entries.find { it.type == type } ?: RealMoney
    }
}
