/*
 * Maps integer coupon codes to coupon types.
 */
package com.selvetia.app.model.enums

enum class BetCouponType(val value: Int) {
    TOURNAMENT(0),
    REAL(1),
    BONUS(3);

        companion object {
            /**
             * Returns null for any code that is not listed, such as 2.
             */
            fun fromValue(value: Int): BetCouponType? {
                return entries.find { it.value == value }
            }
        }
}
