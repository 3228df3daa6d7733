/*
 * Holds sport display settings that Jackson maps from JSON: five on/off feature flags and two
 * integer type codes.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read. A key missing from the JSON keeps its
 * default, so the flags read false and both codes read 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EvnoZa(
    @field:JsonProperty("enableSportFixedScroll")
    val enableSportFixedScroll: Boolean = false,

    @field:JsonProperty("sportViewType")
    val sportViewType: Int = 0,

    @field:JsonProperty("sportIntegrationType")
    val sportIntegrationType: Int = 0,

    @field:JsonProperty("enableSportTopMatches")
    val enableSportTopMatches: Boolean = false,

    @field:JsonProperty("enableSportTournamentBalance")
    val enableSportTournamentBalance: Boolean = false,

    @field:JsonProperty("enableSiteStylesForSport")
    val enableSiteStylesForSport: Boolean = false,

    @field:JsonProperty("enableSportJackpot")
    val enableSportJackpot: Boolean = false
)
