/*
 * Pairs each limitation kind with an integer code, 0 to 9.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming

enum class LimitationType(val value: Int) {
    ElroRo(0),
    Timeout(1),
    Deposit(2),
    Withdrawal(3),
    BetLimit(4),
    AlraDor(5),
    AccessLimit(6),
    LossLimit(7),
    SingleBetLimit(8),
    TimeLimit(9);

    companion object {
        /**
         * Returns null for any unmatched code, so fromInt(4) gives BetLimit and fromInt(10) gives
         * null.
         */
        fun fromInt(value: Int) = entries.firstOrNull { it.value == value }
    }
}
