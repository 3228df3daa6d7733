/*
 * Three flags read from PascalCase JSON keys, each false when missing, with unknown keys ignored;
 * SettingsItem carries the same three flags under camelCase keys.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationsSettingsItem(
    @JsonProperty("EditableByPlayer") val editableByPlayer: Boolean = false,
    @JsonProperty("IsOn") val isOn: Boolean = false,
    @JsonProperty("ShowOnWeb") val showOnWeb: Boolean = false
)
