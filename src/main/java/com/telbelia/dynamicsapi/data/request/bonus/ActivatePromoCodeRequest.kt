/*
 * Request body carrying one promo code under the JSON key "promoCode". Unknown incoming keys are
 * ignored when it is read.
 */
package com.telbelia.dynamicsapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ActivatePromoCodeRequest(
    @JsonProperty("promoCode")
    val promoCode: String
)
