/*
 * Jackson-mapped reply to a promo code request: an optional message plus a list of bonus counts,
 * each tagged with a product type code.
 */
package com.telbelia.dynamicsapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPromoCodeResponse(
    @field:JsonProperty("message") val message: String? = null,
    @field:JsonProperty("availableBonusesInfos") val availableBonusesInfos: List<BonusInfo>? = null
) {
    /**
     * The nested type uses the same Jackson rules as its parent, and because both fields are
     * non-null Ints, NON_NULL never drops them on write.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BonusInfo(
        @field:JsonProperty("count") val count: Int = 0,
        @field:JsonProperty("productType") val productType: Int = 0
    )
}
