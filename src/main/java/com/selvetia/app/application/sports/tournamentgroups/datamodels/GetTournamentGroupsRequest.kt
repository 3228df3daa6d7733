/*
 * Carries the system and language ids with optional start and end bounds for a request that lists
 * tournament groups, with no group id.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null tournamentStart or tournamentEnd is left out of the serialized JSON, so an unset bound
 * sends no key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetTournamentGroupsRequest(
    @field:JsonProperty("systemId")
    val systemId: Int,
    @field:JsonProperty("LanguageId")
    val langId: Int,
    @field:JsonProperty("tournamentStart")
    val tournamentStart: String?,
    @field:JsonProperty("tournamentEnd")
    val tournamentEnd: String?,
)
