/*
 * Pairs an optional Settings object with an optional Message string read from JSON; either one is
 * omitted when null, and unknown keys are ignored.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SaveClientNotificationSettingsResponse(
    @JsonProperty("Settings") val settings: ClientNotificationsSettingsResponse? = null,
    @JsonProperty("Message") val message: String? = null
)
