/*
 * Maps one page of payment-request history from a JSON reply, with paging signalled by HasNext.
 */
package com.telbelia.universalapi.data.response.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; NON_NULL drops only a null paymentRequests on output, since count and
 * hasNext are non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUPaymentHistoryResponse(
    @field:JsonProperty("PaymentRequests") val paymentRequests: List<PaymentHistoryItemResponse>? = null,

    @Deprecated("to be removed. when back end deploys")@field:JsonProperty("Count")
    val count: Int = 0,

    @field:JsonProperty("HasNext")
    val hasNext: Boolean = false
)
