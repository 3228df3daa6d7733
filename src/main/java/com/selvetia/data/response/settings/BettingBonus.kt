/*
 * Groups the betting bonus settings from one JSON object into optional parts, where express and
 * cash-back bonuses share the BonusInfo type and TelvaVia and GoalsAhead arrive as lists.
 */
package com.selvetia.data.response.settings

import com.selvetia.data.response.telvavia.TelvaVia
import com.selvetia.data.response.telvavia.GoalsAhead
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every part defaults to null, so callers must handle an absent bonus, and with NON_NULL any null
 * part is left out when the object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BettingBonus(
    @JsonProperty("ExpressBonus") val expressBonus: BonusInfo? = null,
    @JsonProperty("CashBackBonus") val cashBackBonus: BonusInfo? = null,
    @JsonProperty("AccumulatorBonus") val accumulatorBonus: AccumulatorBonus? = null,
    @JsonProperty("UltraCashBackBonuses") val ultraCashBackBonuses: UltraCashBackBonuses? = null,
    @JsonProperty("TelvaVia") val telvaVia: List<TelvaVia>? = null,
    @JsonProperty("GoalsAhead") val goalsAhead: List<GoalsAhead>? = null,
)
