/*
 * Holds one Key/Value pair of a reference event list, ignoring unknown JSON keys, with key
 * defaulting to 0.
 */
package com.selvetia.app.model.rest.data.response.bet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReferenceEventItem(
    @JsonProperty("Key") val key: Int = 0,
    @JsonProperty("Value") val value: String? = null
)
