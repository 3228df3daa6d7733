/*
 * Jackson body that names a navigation widget by an optional widget id and an optional lobby id.
 */
package com.telbelia.universalapi.data.request.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null id drops its key from the JSON, and DeviceType is sent as 2 unless the caller gives
 * another value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUInPageNavigationWidgetRequest(
    @field:JsonProperty("Id") val widgetId: Long?,
    @field:JsonProperty("LobbyId") val lobbyId: Long?,
    @field:JsonProperty("DeviceType") val deviceTypeId: Int = 2
)
