/*
 * Records one user's jackpot win as Jackson reads it from full-word keys: level, amounts, a UTC
 * win date kept as text, and jackpot, level and round ids.
 */
package com.telbelia.sportapi.data.response.sport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; every field has a default, so missing keys leave empty strings or
 * zeros.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UserJackpotsWinnings(
    @field:JsonProperty("LevelName")
    val levelName: String = "",
    @field:JsonProperty("LevelNameId")
    val levelNameId: Long = 0L,
    @field:JsonProperty("WinAmount")
    val winAmount: Double = 0.0,
    @field:JsonProperty("BetAmount")
    val betAmount: Double = 0.0,
    @field:JsonProperty("UtcWinDate")
    val utcWinDate: String = "",
    @field:JsonProperty("JackpotId")
    val jackpotId: Int = 0,
    @field:JsonProperty("LevelId")
    val levelId: Int = 0,
    @field:JsonProperty("RoundId")
    val roundId: Int = 0,
    @field:JsonProperty("IconNumber")
    val iconNumber: Int = 0
)
