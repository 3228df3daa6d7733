/*
 * JSON request body that selects a lobby group by type and ids, written by Jackson.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ids here are Int, unlike the Long ids in CUProductRequest; deviceTypeId defaults to 2 and is
 * always sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupTypeRequest(
    @JsonProperty("GroupType")
    val groupType: Int? = null,

    @JsonProperty("LobbyId")
    val lobbyId: Int? = null,

    @JsonProperty("GroupId")
    val groupId: Int? = null,

    @JsonProperty("DeviceTypeId")
    val deviceTypeId: Int = 2,

)
