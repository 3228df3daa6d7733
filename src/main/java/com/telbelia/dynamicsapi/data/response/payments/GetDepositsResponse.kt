/*
 * Wraps a list of PaymentRequestsItem with a count. An absent count reads as 0, while an absent
 * paymentRequests list stays null.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class GetDepositsResponse(
    @JsonProperty("paymentRequests") val paymentRequests: List<PaymentRequestsItem>? = null,
    @JsonProperty("count") val count: Int = 0
)
