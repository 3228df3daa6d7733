/*
 * Auto cash-out details that Jackson reads from capitalized keys, ignoring unknown keys. Every
 * field is nullable yet defaults to zero, so an instance built without arguments holds zeros
 * rather than nulls.
 */
package com.selvetia.app.application.dravenor.cashout.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AutoCashOutDetailsResponse(
    @JsonProperty("OrderNumber")
    val orderNumber: Long? = 0,

    @JsonProperty("WinAmount")
    val winAmount: Double? = 0.0,

    @JsonProperty("LowerMaxAmount")
    val lowerMaxAmount: Double? = 0.0,

    @JsonProperty("PossibleWinAmount")
    val possibleWinAmount: Double? = 0.0
)
