/*
 * Jackson data holder for one tournament entry, mapping the PascalCase JSON keys onto camelCase
 * properties; every property is nullable except the tournament id, which defaults to 0.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and null properties are left out when
 * the object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetTournamentsByGroupIdResponse(
    @JsonProperty("ChampionshipId")
    val championshipId: Int?,
    @JsonProperty("ChampionshipName")
    val championshipName: String?,
    @JsonProperty("EnglishChampionshipName")
    val englishChampionshipName: String?,
    @JsonProperty("EnglishSportName")
    val englishSportName: String?,
    @JsonProperty("EnglishTournamentName")
    val englishTournamentName: String?,
    @JsonProperty("EventsCount")
    val eventsCount: Int?,
    @JsonProperty("FlagId")
    val flagId: Int?,
    @JsonProperty("LeagueLogoId")
    val leagueLogoId: String?,
    @JsonProperty("SportId")
    val sportId: Int?,
    @JsonProperty("SportName")
    val sportName: String?,
    @JsonProperty("TournamentId")
    val tournamentId: Int = 0,
    @JsonProperty("TournamentName")
    val tournamentName: String?
)
