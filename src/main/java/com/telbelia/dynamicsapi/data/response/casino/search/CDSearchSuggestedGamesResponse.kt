/*
 * Carries one group of suggested games from a casino search reply. Null properties are left out
 * when it is written back to JSON.
 */
package com.telbelia.dynamicsapi.data.response.casino.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameResponse

/**
 * The JSON key "products" fills games and "groupID" fills groupId. Renaming these Kotlin
 * properties therefore leaves the wire format unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDSearchSuggestedGamesResponse(
    @field:JsonProperty(value = "groupID") val groupId: Long? = null,
    @field:JsonProperty(value = "defaultName") val defaultName: String? = null,
    @field:JsonProperty(value = "products") val games: List<CDLobbyGameResponse>? = null
)
