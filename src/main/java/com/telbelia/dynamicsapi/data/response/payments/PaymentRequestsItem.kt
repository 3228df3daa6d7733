/*
 * Models one entry of GetDepositsResponse.paymentRequests.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amount, fee and commission are Int here, whereas PaymentWithdrawalsRequestsItem uses Double for
 * amount and feeAmount. creationTime is kept as a raw nullable String, not a parsed date.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentRequestsItem(
    @JsonProperty("feeAmount") val feeAmount: Int = 0,
    @JsonProperty("amount") val amount: Int = 0,
    @JsonProperty("creationTime") val creationTime: String? = null,
    @JsonProperty("statusId") val statusId: Int = 0,
    @JsonProperty("id") val id: Int = 0,
    @JsonProperty("paymentName") val paymentName: String? = null,
    @JsonProperty("commissionAmount") val commissionAmount: Int = 0,
    @JsonProperty("status") val status: String? = null
)
