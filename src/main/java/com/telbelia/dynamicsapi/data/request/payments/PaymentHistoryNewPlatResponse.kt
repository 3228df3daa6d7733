/*
 * Page of payment-history entries: paymentRequests is null when the response omits it, and count
 * defaults to 0.
 */
package com.telbelia.dynamicsapi.data.request.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PaymentHistoryNewPlatResponse(
    @field:JsonProperty("paymentRequests")
    val paymentRequests: List<PaymentHistoryItemNewPlatResponse>? = null,

    @field:JsonProperty("count")
    val count: Int = 0,
)
