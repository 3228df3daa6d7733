/*
 * Jackson maps one bonus from settings, deserializing its BettingRules array element by element
 * into BettingRule entries.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing required keys give zero, false or an empty list, while the last three fields stay null
 * and NON_NULL then leaves them out on serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BonusInfo(
    @field:JsonProperty("Id") val id: Int = 0,
    @field:JsonProperty("IsDefault") val isDefault: Boolean = false,
    @field:JsonProperty("MinBetSum") val minBetSum: Double = 0.0,
    @field:JsonProperty("MinBetStakeCount") val minBetStakeCount: Int = 0,
    @field:JsonProperty("BettingRules") val bettingRules: List<BettingRule> = listOf(),
    @field:JsonProperty("MinFactor") val minFactor: Double? = null,
    @field:JsonProperty("BonusCalculateType") val bonusCalculateType: Int? = null,
    @field:JsonProperty("TournamentIds") val tournamentIds: List<Int>? = null,
)
