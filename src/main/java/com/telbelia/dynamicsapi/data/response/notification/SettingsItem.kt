/*
 * Per-channel flags read from camelCase JSON keys, each false when missing;
 * NotificationSettingsItem uses this type for its message, email and push blocks, and a fourth
 * flag, enable, appears only here.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SettingsItem(
    @field:JsonProperty("showOnWeb") val showOnWeb: Boolean = false,
    @field:JsonProperty("enable") val enable: Boolean = false,
    @field:JsonProperty("isOn") val isOn: Boolean = false,
    @field:JsonProperty("editableByPlayer") val editableByPlayer: Boolean = false
)
