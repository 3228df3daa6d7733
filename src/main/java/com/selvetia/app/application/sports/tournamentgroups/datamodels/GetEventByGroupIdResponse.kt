/*
 * Maps one event record from a JSON response onto Kotlin properties through Jackson, with each
 * short or capitalized JSON key bound to a property by an explicit name.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so a payload that sends null for any key still binds, and unlisted
 * keys are skipped through ignoreUnknown. D, STS and EnglishAwayTeamName are typed Any?, so
 * Jackson binds whatever JSON value arrives there, such as a map, list or scalar, and callers must
 * check its runtime type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetEventByGroupIdResponse(
    @JsonProperty("AwayTeamName")
    val awayTeamName: String?,
    @JsonProperty("CId")
    val cId: Int?,
    @JsonProperty("D")
    val d: Any?,
    @JsonProperty("EGN")
    val eGN: String?,
    @JsonProperty("ETN")
    val eTN: String?,
    @JsonProperty("EnglishAwayTeamName")
    val englishAwayTeamName: Any?,
    @JsonProperty("EnglishHomeTeamName")
    val englishHomeTeamName: String?,
    @JsonProperty("EnglishSportName")
    val englishSportName: String?,
    @JsonProperty("EventId")
    val eventId: Int?,
    @JsonProperty("H2HId")
    val h2HId: Int?,
    @JsonProperty("H2HSId")
    val h2HSId: Int?,
    @JsonProperty("HomeTeamName")
    val homeTeamName: String?,
    @JsonProperty("N")
    val n: String?,
    @JsonProperty("OC")
    val oC: Int?,
    @JsonProperty("RId")
    val rId: Int?,
    @JsonProperty("STS")
    val sTS: Any?,
    @JsonProperty("SportId")
    val sportId: Int?,
    @JsonProperty("SportName")
    val sportName: String?,
    @JsonProperty("TN")
    val tN: String?,
)
