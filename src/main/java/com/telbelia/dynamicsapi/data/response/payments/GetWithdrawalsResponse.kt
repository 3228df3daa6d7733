/*
 * Wraps a list of PaymentWithdrawalsRequestsItem with a count.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Here count is a nullable Int, unlike in GetDepositsResponse, so a missing count stays null and
 * NON_NULL omits it on serialization.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class GetWithdrawalsResponse(
    @JsonProperty("paymentRequests") val paymentRequests: List<PaymentWithdrawalsRequestsItem>? = null,
    @JsonProperty("count") val count: Int? = null
) {
}
