/*
 * Describes a JSON reply to a promo code request: an optional message and a list of BonusInfo
 * objects, each pairing a count with a bonus family number.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPromoCodeV2Response(
    @field:JsonProperty("message")
    val message: String? = null,

    @field:JsonProperty("availableBonusesInfos")
    val availableBonusesInfos: List<BonusInfo>? = null,
) {
    /**
     * Unknown keys inside each info object are ignored too. Both fields are non-null Ints, so
     * NON_NULL never drops them, and they are 0 when not passed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BonusInfo(
        @field:JsonProperty("count")
        val count: Int = 0,

        @field:JsonProperty("bonusFamily")
        val bonusFamily: Int = 0,
    )
}
