/*
 * Groups a bet type, coupon type code and preview stakes, with an order number that defaults to
 * null.
 */
package com.selvetia.app.application.betslipnew.datamodels

data class BetPreviewModel(
    val betType: JalveDorBetType,
    val betCouponType: Int,
    val betPreviewStake: List<BetPreviewStake>,
    val orderNumber: Long? = null
)
