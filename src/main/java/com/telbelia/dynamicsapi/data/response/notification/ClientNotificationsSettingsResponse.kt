/*
 * Holds an Id and an optional Controls list read from JSON; unknown keys are ignored, and a null
 * Controls list is left out when serialized.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClientNotificationsSettingsResponse(
    @JsonProperty("Id") val id: Long = 0,
    @JsonProperty("Controls") val controls: List<ControlItem>? = null
)
