/*
 * Reads a JSON object whose keys "1" to "4" each carry one settings block, bound to the promotion,
 * deposit, withdrawal and bonus properties in that order; absent keys stay null, and null blocks
 * are dropped on output.
 */
package com.telbelia.dynamicsapi.data.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationPreferencesResponse(
    @field:JsonProperty("1") val promotionSettings: NotificationSettingsItem? = null,
    @field:JsonProperty("2") val depositSettings: NotificationSettingsItem? = null,
    @field:JsonProperty("3") val withdrawalSettings: NotificationSettingsItem? = null,
    @field:JsonProperty("4") val bonusSettings: NotificationSettingsItem? = null
)
