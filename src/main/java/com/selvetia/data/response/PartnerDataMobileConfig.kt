/*
 * Carries three partner flags for mobile features read from JSON whose keys are capitalised, while
 * the Kotlin properties are camel-cased.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a non-null Boolean, so NON_NULL never omits any of them when written out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerDataMobileConfig(
    @JsonProperty("HasNewNotificationSettings")
    val hasNewNotificationSettings: Boolean = false,
    @JsonProperty("HasPlayerProfileGdpr")
    val hasPlayerProfileGdpr: Boolean = false,
    @JsonProperty("HasRegistrationGdpr")
    val hasRegistrationGdpr: Boolean = false,
)
