/*
 * Reads the JSON reply to a payment cancellation.
 */
package com.telbelia.universalapi.data.response.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only requestAmount can be null, so only it may be left out on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CancelPaymentResponse(
    @field:JsonProperty("PaymentSystemId") val paymentSystemId: Long = 0,
    @field:JsonProperty("RequestAmount") val requestAmount: Double? = null
)
