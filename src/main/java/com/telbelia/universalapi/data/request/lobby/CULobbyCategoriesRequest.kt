/*
 * Builds a lobby-categories JSON request in which lobbyId has no default and must be given, while
 * groupId and groupType are optional.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null groupId or groupType is left out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CULobbyCategoriesRequest(
    @field:JsonProperty("LobbyId")
    val lobbyId: Long,
    @field:JsonProperty("GroupId")
    val groupId: Long? = null,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2,
    @field:JsonProperty("GroupType")
    val groupType: Int? = null
)
