/*
 * Jackson wrapper for a response holding two group lists, one of GroupsByEvent items and one of
 * GroupsByTournament items; neither list is nullable or has a default.
 */
package com.selvetia.app.application.sports.tournamentgroups.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RennoRioResponse(
    @JsonProperty("GroupsByEvents")
    val groupsByEvents: List<GroupsByEvent>,
    @JsonProperty("GroupsByTournaments")
    val groupsByTournaments: List<GroupsByTournament>
)
