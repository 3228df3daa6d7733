/*
 * Models one entry of GetWithdrawalsResponse.paymentRequests, with the same fields as
 * PaymentRequestsItem.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * amount and feeAmount are Double, and commissionAmount is a nullable Int, so a missing commission
 * stays null. creationTime is a non-null String with a default, unlike the nullable one in
 * PaymentRequestsItem.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentWithdrawalsRequestsItem(
    @JsonProperty("feeAmount") val feeAmount: Double = 0.0,
    @JsonProperty("amount") val amount: Double = 0.0,
    @JsonProperty("creationTime") val creationTime: String = "",
    @JsonProperty("statusId") val statusId: Int = 0,
    @JsonProperty("id") val id: Int = 0,
    @JsonProperty("paymentName") val paymentName: String? = null,
    @JsonProperty("commissionAmount") val commissionAmount: Int? = null,
    @JsonProperty("status") val status: String? = null
)
