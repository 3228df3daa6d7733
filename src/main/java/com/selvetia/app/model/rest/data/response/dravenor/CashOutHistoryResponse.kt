/*
 * Maps one cash-out history entry from short JSON keys, ignoring unknown keys and leaving nulls
 * out on serialization.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CashOutHistoryResponse(
    @field:JsonProperty("CD") val cashOutDate: String? = null,
    @field:JsonProperty("ROA") val remainingOrderAmount: Double = 0.0,
    @field:JsonProperty("UA") val usedAmount: Double = 0.0,
    @field:JsonProperty("CA") val cashOutAmount: Double? = null
)
