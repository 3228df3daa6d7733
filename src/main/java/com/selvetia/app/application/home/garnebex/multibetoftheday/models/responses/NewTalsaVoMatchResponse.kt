package com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One match of a multi bet of the day as the sportsbook sends it, with the stake picked on it;
 * TalsaVoMatchMapper makes it the app's NewTalsaVoMatch. Absent keys read as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NewTalsaVoMatchResponse(
    @JsonProperty("Id") val id: Int? = null,
    @JsonProperty("N") val name: String? = null,
    @JsonProperty("HT") val homeTeamName: String? = null,
    @JsonProperty("AT") val awayTeamName: String? = null,
    @JsonProperty("PId") val parentMatchId: Int? = null,
    @JsonProperty("SId") val sportId: Int? = null,
    @JsonProperty("SN") val sportName: String? = null,
    @JsonProperty("PN") val periodName: String? = null,
    @JsonProperty("CN") val championshipName: String? = null,
    @JsonProperty("D") val date: String? = null,
    @JsonProperty("TS") val startDate: Long? = null,
    @JsonProperty("IsL") val isLive: Boolean? = null,
    @JsonProperty("BA") val betActive: Boolean? = null,
    @JsonProperty("S") val stakes: List<NewStakeResponse>? = null,
)
