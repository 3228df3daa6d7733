/*
 * Maps a JSON payload with short keys onto cash-out history, the current and origin bets, edited
 * bets and a security key, with every field optional.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped instead of failing the read, and null fields are left out when the
 * object is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DraveNorItemDetailsResponse(
    @JsonProperty(value = "CL")
    val cashOutHistoryResponse: List<CashOutHistoryResponse>? = null,

    @JsonProperty(value = "CB")
    val currentBet: BetResponse? = null,

    @JsonProperty(value = "OB")
    val originBet: BetResponse? = null,

    @JsonProperty(value = "EB")
    val editedBets: List<BetResponse>? = null,

    @JsonProperty(value = "SecurityKey")
    val securityKey: String? = null,
)
