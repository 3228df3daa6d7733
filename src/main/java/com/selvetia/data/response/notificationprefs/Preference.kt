/*
 * Holds per-channel switches for one notification category; a channel missing from the JSON
 * defaults to false, and since these Booleans are non-nullable, NON_NULL still writes all three.
 */
package com.selvetia.data.response.notificationprefs

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Preference(
    @JsonProperty("sms") val sms: Boolean = false,
    @JsonProperty("email") val email: Boolean = false,
    @JsonProperty("pushNotification") val pushNotification: Boolean = false,
)
