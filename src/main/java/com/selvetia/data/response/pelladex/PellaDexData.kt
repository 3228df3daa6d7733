/*
 * Carries an optional list of PellaDexEvent, two doubles, an integer and an untyped ss value, each
 * bound by Jackson to a short JSON key.
 */
package com.selvetia.data.response.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only a null events or ss on output; zero numbers are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexData(
    @field:JsonProperty("EV") val events: List<PellaDexEvent>? = null,
    @field:JsonProperty("BBF") val pellaDexFactor: Double = 0.0,
    @field:JsonProperty("MBBF") val maxPellaDexFactor: Double = 0.0,
    @field:JsonProperty("BBSQ") val pellaDexStakeCount: Int = 0,
    @field:JsonProperty("SS") val ss: Any? = null,
)
