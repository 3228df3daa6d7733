/*
 * Maps integer promotion action ids to enum entries; safeValueOf does a linear search and returns
 * null for a null or unmatched id.
 */
package com.selvetia.casino.domain.enums.promotion

enum class PromotionActionType(val id: Int) {
    None(0),
    Login(1),
    Registration(2),
    Documents(3),
    Deposit(4),
    ReferAFriend(5),
    Bonuses(6),
    PromoCode(7),
    ExternalUrl(8),
    ;

    companion object {

        fun safeValueOf(id: Int?): PromotionActionType? {
            return PromotionActionType.entries.find { id == it.id }
        }
    }
}
