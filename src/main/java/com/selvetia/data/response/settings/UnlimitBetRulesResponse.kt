/*
 * Maps a JSON settings object onto typed fields: how many seconds a bet and its response take, and
 * whether counter-offers are allowed, for prematch and live bets. It also carries stake and win
 * limits and optional sport, country and tournament ID filters. Unknown JSON keys are ignored, and
 * null fields are left out when it is serialized.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any key missing from the JSON takes the default given here: zero for numbers, false for flags
 * and null for the ID lists, whose elements may also be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UnlimitBetRulesResponse(
    @field:JsonProperty("PrematchSeconds")
    val prematchSeconds: Int = 0,
    @field:JsonProperty("PrematchResponseSeconds")
    val prematchResponseSeconds: Int = 0,
    @field:JsonProperty("PrematchCounterOfferEnabled")
    val prematchCounterOfferEnabled: Boolean = false,
    @field:JsonProperty("LiveIsOn")
    val liveIsOn: Boolean = false,
    @field:JsonProperty("LiveSeconds")
    val liveSeconds: Int = 0,
    @field:JsonProperty("LiveResponseSeconds")
    val liveResponseSeconds: Int = 0,
    @field:JsonProperty("LiveCounterOfferEnabled")
    val liveCounterOfferEnabled: Boolean = false,
    @field:JsonProperty("MinSum")
    val minSum: Double = 0.0,
    @field:JsonProperty("MaxSum")
    val maxSum: Double = 0.0,
    @field:JsonProperty("MaxWin")
    val maxWin: Double = 0.0,
    @field:JsonProperty("SportIds")
    val sportIds: List<Int?>? = null,
    @field:JsonProperty("CountryIds")
    val countryIds: List<Int?>? = null,
    @field:JsonProperty("TournamentIds")
    val tournamentIds: List<Int?>? = null
)
