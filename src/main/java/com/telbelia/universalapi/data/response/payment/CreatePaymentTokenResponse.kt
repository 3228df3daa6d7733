/*
 * Holds a payment token with its partner site and method type.
 */
package com.telbelia.universalapi.data.response.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three fields are non-null with empty-string or zero defaults, so NON_NULL never omits any of
 * them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreatePaymentTokenResponse(
    @field:JsonProperty("PaymentToken") val paymentToken : String = "",
    @field:JsonProperty("PartnerPaymentSiteID") val partnerPaymentSiteID : Int = 0,
    @field:JsonProperty("PaymentMethodType") val paymentMethodType : Int = 0
)
