/*
 * Holds one jackpot level read by Jackson from short JSON keys, with optional nested biggest and
 * latest data beside the level's ids, name, minimum bet and display numbers.
 */
package com.telbelia.sportapi.data.response.sport

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped and null nested data is omitted on writing; amount and customCreatedId
 * bypass Jackson, keeping defaults unless set in code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class JackpotResponse(
    @field:JsonProperty("B")
    val jackpotBiggestData: JackpotBiggestData? = null,
    @field:JsonProperty("L")
    val jackpotLatestData: JackpotLatestData? = null,
    @field:JsonProperty("JId")
    val jackpotId: Int = 0,
    @field:JsonProperty("LId")
    val levelId: Int = 0,
    @field:JsonProperty("RId")
    val roundId: Int = 0,
    @field:JsonProperty("LN")
    val levelName: String = "",
    @field:JsonProperty("MA")
    val levelMinBetAmount: Double = 0.0,
    @field:JsonProperty("ON")
    val orderNumber: Int = 0,
    @field:JsonProperty("IN")
    val iconNumber: Int = 0,
    @field:JsonIgnore
    var amount: Double = 0.0,
    @field:JsonIgnore
    val customCreatedId: Int = 0,
)
