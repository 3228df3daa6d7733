/*
 * Holds the TelvaVia and GoalsAhead promotions chosen for one bet, either of which may be null,
 * and getPromotionInfoType names which of them are set.
 */
package com.selvetia.app.model.rest.data.response.telvavia

import com.selvetia.data.response.telvavia.TelvaVia
import com.selvetia.data.response.telvavia.GoalsAhead

data class PromotionInfoItem(
    var telvaVia: TelvaVia? = null,
    var goalsAhead: GoalsAhead? = null,
) {
    /**
     * Both set gives BOTH, only telvaVia gives BORE_DRAW, only goalsAhead gives GO_AHEAD.
     */
    fun getPromotionInfoType(): PromotionInfoType {
        return when {
            telvaVia != null && goalsAhead != null -> PromotionInfoType.BOTH
            telvaVia != null -> PromotionInfoType.BORE_DRAW
            goalsAhead != null -> PromotionInfoType.GO_AHEAD
            else -> PromotionInfoType.NONE
        }
    }
}
