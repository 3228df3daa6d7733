/*
 * Jackson data holder for one tournament group, with the same three keys and defaults as
 * GroupsByEvent, so both lists in RennoRioResponse decode alike.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupsByTournament(
    @field:JsonProperty("EnglishName")
    val englishName: String = "",
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("Name")
    val name: String = ""
)
