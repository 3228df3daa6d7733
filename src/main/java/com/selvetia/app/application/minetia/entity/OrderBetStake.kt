/*
 * Describes one stake within a bet as read from JSON: the event with its teams, sport and
 * tournament, the chosen stake type and name, its factor, an optional argument, and a status and
 * set score.
 */
package com.selvetia.app.application.minetia.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field except argument has a non-null default, so an absent key gives zero, an empty string,
 * or true for isLive. An absent argument stays null and is then omitted on output. Unknown keys
 * are ignored. eventDate is kept as raw text, unlike the Date in CurrentBet.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderBetStake(
    @field:JsonProperty("Argument")
    val argument: Double? = null,
    @field:JsonProperty("AwayTeam")
    val awayTeam: String = "",
    @field:JsonProperty("CountryId")
    val countryId: Int = 0,
    @field:JsonProperty("EventDate")
    val eventDate: String = "",
    @field:JsonProperty("EventId")
    val eventId: Int = 0,
    @field:JsonProperty("EventName")
    val eventName: String = "",
    @field:JsonProperty("EventPeriodName")
    val eventPeriodName: String = "",
    @field:JsonProperty("Factor")
    val factor: Double = 0.0,
    @field:JsonProperty("HomeTeam")
    val homeTeam: String = "",
    @field:JsonProperty("IsLive")
    val isLive: Boolean = true,
    @field:JsonProperty("SportId")
    val sportId: Int = 0,
    @field:JsonProperty("SportName")
    val sportName: String = "",
    @field:JsonProperty("StakeName")
    val stakeName: String = "",
    @field:JsonProperty("StakeTypeId")
    val stakeTypeId: Int = 0,
    @field:JsonProperty("StakeTypeName")
    val stakeTypeName: String = "",
    @field:JsonProperty("Status")
    val status: Int = 0,
    @field:JsonProperty("TournamentId")
    val tournamentId: Int = 0,
    @field:JsonProperty("TournamentName")
    val tournamentName: String = "",
    @field:JsonProperty("SetScore")
    val setScore : String = ""
)
