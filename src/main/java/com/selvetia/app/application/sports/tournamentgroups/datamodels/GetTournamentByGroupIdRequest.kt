/*
 * Carries the system, group and language ids plus optional start and end bounds for a request for
 * one group's tournaments.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Kotlin property langId is written as "LanguageId". Because of NON_NULL, a null
 * tournamentStart or tournamentEnd drops that key from the JSON rather than sending null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetTournamentByGroupIdRequest(
    @field:JsonProperty("systemId")
    val systemId: Int,
    @field:JsonProperty("GroupId")
    val groupId: Int,
    @field:JsonProperty("LanguageId")
    val langId: Int,
    @field:JsonProperty("tournamentStart")
    val tournamentStart: String?,
    @field:JsonProperty("tournamentEnd")
    val tournamentEnd: String?,
)
