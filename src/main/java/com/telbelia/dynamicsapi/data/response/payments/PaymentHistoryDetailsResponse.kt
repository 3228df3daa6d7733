/*
 * Carries used and unused balance figures, each paired with a fee amount and a fee percent, all as
 * Double.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a non-null Double defaulting to 0.0. Each is therefore always written, and an
 * absent value cannot be told apart from a real zero.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentHistoryDetailsResponse(
    @JsonProperty("unUsedBalance") val unUsedBalance: Double = 0.0,
    @JsonProperty("unUsedFeeAmount") val unUsedFeeAmount: Double = 0.0,
    @JsonProperty("unUsedFeePercent") val unUsedFeePercent: Double = 0.0,
    @JsonProperty("usedBalance") val usedBalance: Double = 0.0,
    @JsonProperty("usedFeeAmount") val usedFeeAmount: Double = 0.0,
    @JsonProperty("usedFeePercent") val usedFeePercent: Double = 0.0
)
