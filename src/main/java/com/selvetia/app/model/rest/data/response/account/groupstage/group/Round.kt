/*
 * Carries one group-stage round read from compact JSON keys, with RN giving the round number and
 * EV its events.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and absent keys leave 0 or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Round(
    @field:JsonProperty("RN")
    @JvmField
    val roundNumber: Int = 0,
    @field:JsonProperty("EV")
    @JvmField
    val events: List<EventItem>? = null,
)
