/*
 * Holds one active event's identifier from the JSON key "Id"; unknown keys are ignored and a
 * missing Id leaves eventId at 0.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ActiveEvents(
    @field:JsonProperty("Id")
    val eventId: Int = 0,
)
