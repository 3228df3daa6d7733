/*
 * JSON body that holds a required lobby id and a device type.
 */
package com.telbelia.universalapi.data.request.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when this is read back, and DeviceType is sent as 2 unless it is
 * overridden.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUWidgetStructureRequest(
    @field:JsonProperty("LobbyId") val lobbyId: Long,
    @field:JsonProperty("DeviceType") val deviceType: Int = 2
)
