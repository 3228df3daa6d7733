/*
 * Groups a team's finished matches, with scores and stakes, and its active matches, which carry
 * only ids; either list is empty when its key is absent.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetFavoriteTeamAllMatches(
    @field:JsonProperty("CompletedEvents")
    val completedEvents: List<CompletedEvents> = emptyList(),
    @field:JsonProperty("ActiveEvents")
    val activeEvents: List<ActiveEvents> = emptyList(),
)
