/*
 * Maps reward codes to RealMoney or Bonus; safeValueOf yields null for null or unmatched codes.
 */
package com.selvetia.casino.domain.enums.cashback

enum class CashbackRewardType(val type: Int) {
    RealMoney(1),
    Bonus(2);

    companion object {
        fun safeValueOf(type: Int?): CashbackRewardType? {
            return CashbackRewardType.entries.find { type != null && it.type == type }
        }
    }
}
