/*
 * Lobby request body that Jackson serializes with PascalCase JSON names.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null ids are left out of the JSON; both device fields are non-null, default to 2 and are always
 * sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlatLobbyRequest(
    @field:JsonProperty("LobbyId")
    val lobbyId: Long? = null,
    @field:JsonProperty("GroupId")
    val groupId: Long? = null,
    @field:JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2,
    @field:JsonProperty("DeviceType")
    val deviceType: Int = 2,
)
