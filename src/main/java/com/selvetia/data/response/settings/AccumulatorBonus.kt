/*
 * Describes an accumulator bonus setting read from JSON with capitalized keys; absent numbers
 * default to zero and absent flags to false, while bettingRules stays null, not empty, when
 * missing.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AccumulatorBonus(
    @JsonProperty("Id") val id: Int = 0,
    @JsonProperty("IsDefault") val isDefault: Boolean = false,
    @JsonProperty("MinBetStakeCount") val minBetStakeCount: Int = 0,
    @JsonProperty("MinBetSum") val minBetSum: Double = 0.0,
    @JsonProperty("BettingRules") val bettingRules: List<BettingRule>? = null,
)
