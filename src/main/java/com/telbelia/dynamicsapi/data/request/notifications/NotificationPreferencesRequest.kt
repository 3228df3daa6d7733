/*
 * Wraps one Settings object under the lowercase key settings; it has no default, so it must be
 * given.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationPreferencesRequest(
    @field:JsonProperty("settings")
    val settings: Settings,
)
