/*
 * Holds one double-dooble popup entry read from JSON: its order number, win amount, multiply
 * factor and initial win amount.
 */
package com.selvetia.app.model.rest.data.response.doubledooble

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, and null fields are left out on writing, so an absent orderNumber
 * (default null, unlike the 0.0 amounts) drops out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UnseenDoubleDoobleResponse(
    @field:JsonProperty("OrderNumber")
    val orderNumber: Long? = null,
    @field:JsonProperty("WinAmount")
    val winAmount: Double? = 0.0,
    @field:JsonProperty("MultiplyFactor")
    val multiplyFactor: Double? = 0.0,
    @field:JsonProperty("InitialWinAmount")
    val initialWinAmount: Double? = 0.0
)
