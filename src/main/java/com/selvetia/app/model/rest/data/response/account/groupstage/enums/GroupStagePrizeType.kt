/*
 * Pairs each prize kind with an integer code from 1 to 3; no lookup by code is defined here.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.enums

enum class GroupStagePrizeType(val type: Int) {
    RealMoney(1),
    MaterialGift(2),
    UserBonus(3)
}
