/*
 * Carries Boolean switches for passport, idCard and residencyCard, plus enabled and
 * showUnverifiedIndicator, all false by default.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored, so added server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Citizenship(
    @JsonProperty("enabled")
    val enabled: Boolean = false,
    @JsonProperty("passport")
    val passport: Boolean = false,
    @JsonProperty("idCard")
    val idCard: Boolean = false,
    @JsonProperty("residencyCard")
    val residencyCard: Boolean = false,
    @JsonProperty("showUnverifiedIndicator")
    val showUnverifiedIndicator: Boolean = false
)
