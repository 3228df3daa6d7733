/*
 * Carries a sport's id and name with its UserCompetitorItem entries; Count is read from JSON as
 * is, not taken from the list size, and absent keys fall back to zero, empty text or an empty
 * list.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetFavoriteTeamsResponse(
    @field:JsonProperty("Count")
    val count: Int = 0,
    @field:JsonProperty("SportId")
    val sportId: Int = 0,
    @field:JsonProperty("SportName")
    val sportName: String = "",
    @field:JsonProperty("UserCompetitorItems")
    val userCompetitorItems: List<UserCompetitorItem> = emptyList(),
)
