/*
 * Holds notification choices for four categories, each an optional Preference mapped by Jackson;
 * the JSON field "bonus" fills bonuses, and unknown fields are ignored on reading.
 */
package com.selvetia.data.response.notificationprefs

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationPreferences(
    @JsonProperty("deposit") val deposit: Preference? = null,
    @JsonProperty("withdrawal") val withdrawal: Preference? = null,
    @JsonProperty("promotion") val promotion: Preference? = null,
    @JsonProperty("bonus") val bonuses: Preference? = null,
)
