/*
 * Jackson-mapped promo code result whose JSON keys are capitalised, unlike the camelCase keys of
 * CDPromoCodeResponse.
 */
package com.telbelia.dynamicsapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only gameImageUrl and message can be null and so be omitted on write; productType and gameId
 * always serialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromoCodeResponse(
    @field:JsonProperty("ProductType") val productType: Int = 0,
    @field:JsonProperty("GameId") val gameId: Int = 0,
    @field:JsonProperty("GameImageUrl") val gameImageUrl: String? = null,
    @field:JsonProperty("Message") val message: String? = null
)
