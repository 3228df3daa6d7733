/*
 * Builds a lobby-groups JSON request from a required lobbyId and a deviceTypeId that defaults to
 * 2.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither field can be null, so LobbyId and DeviceTypeId are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CULobbyGroupsRequest(
    @field:JsonProperty("LobbyId")
    val lobbyId: Long,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2
)
